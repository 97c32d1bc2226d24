/*
 * Holds one append-mode writer for a file in the owning FileLogWriter's directory. open records
 * the name and File, creates missing parent directories and the file, then opens the writer.
 * writeLine writes, ends the line and flushes on each call, and close closes any writer and clears
 * all three fields. A failure in open calls close and returns false, which leaves the object in
 * its closed state.
 */
package jalvaDex.stackEfficient.filetype;

import crypto.StringDecoder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * FileLogger is used by FileLogWriter to access the BufferedWriter for a
 * given directory/file name and do writes to that file. It also contains the
 * basic functionality for opening and managing the BufferedWriter instance.
 */
class FileLogger {

	final FileLogWriter owner;

	private String fileName;
	private BufferedWriter writer;
	private File file;

	FileLogger( FileLogWriter owner ) {
		this.owner = owner;
	}

	String getFileName() {
		return fileName;
	}

	boolean isOpen() {
		// Returns false once the file is deleted from disk, even while a writer is still held.
		if ( ( writer != null ) && ( file.exists() == true ) ) {
			return ( true );
		}

		return ( false );
	}

	File getFile() {
		return ( file );
	}

	/**
	 * Needs a prior successful open, because writer is null before open and after close.
	 */
	void writeLine( final String data ) {
		try {
			writer.write( data );
			writer.newLine();
			writer.flush();
		} catch ( final IOException ioe ) {
		}
	}

	boolean close() {
		if ( writer != null ) {
			try {
				writer.close();
			} catch ( final IOException ioe ) {
				AppLogger.info(StringDecoder.decodeSalted((byte) -75, new byte[] {}, new byte[]{}), ioe.getMessage() );
			}
		}

		writer = null;
		fileName = null;
		file = null;
		return ( true );
	}

	boolean open( final String inFileName ) {
		this.fileName = inFileName;
		file = new File( owner.directory, inFileName );

		if ( file.exists() == false ) {
			try {
				final File parent = file.getParentFile();
				if ( parent.exists() == false ) {
					parent.mkdirs();
				}
				file.createNewFile();
			} catch ( final IOException ioe ) {
				AppLogger.info( StringDecoder.decodeSalted((byte) -75, new byte[] {}, new byte[]{}), ioe.getMessage() );
				close();
				return ( false );
			}
		}

		try {
			// Append mode keeps lines already in the file when the same name is opened again.
			this.writer = new BufferedWriter( new FileWriter( file, true ) );
		} catch ( final Exception e ) {
			AppLogger.info(StringDecoder.decodeSalted((byte) -75, new byte[] {}, new byte[]{}), e.getMessage() );
			close();
			return ( false );
		}
		return ( true );
	}
}
