package jalvaDex.stackEfficient.filetype;

import crypto.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * WriteWorker is the Runnable of a background thread that takes queued
 * entries from a LinkedBlockingQueue, blocking while it is empty, and hands
 * each one to the owning FileLogWriter to be written.
 */
class WriteWorker implements Runnable {

	final FileLogWriter owner;

	private volatile boolean running;
	private BlockingQueue<CacheEntry> queue;

	WriteWorker( FileLogWriter owner ) {
		this.owner = owner;
		queue = new LinkedBlockingQueue<CacheEntry>();
	}

	void start() {
		synchronized ( this ) {
			if ( running == false ) {
				new Thread( this ).start();
				running = true;
			}
		}
	}

	void enqueue( final CacheEntry cacheEntry ) {
		try {
			queue.put( cacheEntry );
		} catch ( final InterruptedException e ) {
			AppLogger.info( StringDecoder.decodeSalted((byte) 82, new byte[] {}, new byte[]{}), e.getMessage() );
		}
	}

	boolean isRunning() {
		synchronized ( this ) {
			return ( running );
		}
	}

	@Override
	public void run() {
		try {
			while ( true ) {
				final CacheEntry cacheEntry = queue.take();
				if ( cacheEntry == null ) {
					break;
				}
				owner.writeEntry( cacheEntry.expiresAt, cacheEntry.revision, cacheEntry.name, 
								  cacheEntry.payload );
			}
		} catch ( final InterruptedException ie ) {
			AppLogger.info( StringDecoder.decodeSalted((byte) 82, new byte[] {}, new byte[]{}), ie.getMessage() );
			synchronized ( this ) {
				running = false;
			}
		}
	}
}
