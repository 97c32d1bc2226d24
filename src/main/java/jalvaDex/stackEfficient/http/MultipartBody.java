/*
 * Builds a multipart request body in memory and exposes it as an Apache HttpEntity. The
 * constructor picks a random 30-character boundary. Each addPart call writes the opening boundary
 * once, then writes that part's headers and data into the shared byte buffer, using separator text
 * from StringDecoder together with the boundary. finish appends the closing text only once.
 * getContentLength calls finish, so it should run before writeTo or getContent, which copy the
 * buffer as it stands.
 */
package jalvaDex.stackEfficient.http;

import crypto.StringDecoder;

import android.annotation.SuppressLint;

import jalvaDex.stackEfficient.filetype.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * 
 * MultipartBody class responsible for formatting the data.
 * 
 */
@SuppressLint("NamingConventionWarning")
final class MultipartBody implements HttpEntity {
    /**
     * The boundary alphabet comes from StringDecoder when the class loads. It must not be empty,
     * or nextInt in the constructor throws IllegalArgumentException.
     */
    private static final char[] BOUNDARY_CHARS = StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}).toCharArray();
	private String boundary = null;
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    boolean finished, boundaryWritten;

    public MultipartBody() {
        this.finished = false;
        this.boundaryWritten = false;
        StringBuffer buf = new StringBuffer();
        // used for creating the boundary
        Random rand = new Random();
        // Makes thirty independent picks, so the boundary is always 30 characters long, whatever
        // the size of the alphabet.
        for (int i = 0; i < 30; i++) {
            buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        this.boundary = buf.toString();
    }

    public void finish() {
        // This guard makes finish idempotent, so repeated getContentLength calls append the
        // closing text just once.
        if(true == finished)
        	return;
        try {
            // ByteArrayOutputStream writes do not fail in practice, so the empty catch only
            // satisfies the checked IOException that OutputStream declares.
            body.write((StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + boundary + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41)).getBytes());
        } catch (IOException e) {
            // we can ignore
        }
        finished = true;
    }

    @Override
    public InputStream getContent() throws IOException,
            UnsupportedOperationException {
        // Returns a new stream over a copy of the current bytes; it does not call finish.
        return new ByteArrayInputStream(body.toByteArray());
    }

    @Override
    public long getContentLength() {
        // Calling finish first makes the reported length include the closing text.
        finish();
        return body.toByteArray().length;
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public Header getContentType() {
        // The header name and the value prefix come from StringDecoder. The value ends with this
        // instance's boundary, which is the same one written between parts.
        return new BasicHeader(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41),
                StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + boundary);
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    public void writeBoundary() {
        // Writes the encapsulation boundary to the output stream.
        if (false == boundaryWritten) {
            try {
                body.write((StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}) + boundary + "\r\n").getBytes());
            } catch (IOException e) {

            }
        }
        boundaryWritten = true;
    }

    public void addPart(final String key, final String value) {
        // A text part always ends with a boundary line, so the next part of either kind starts
        // directly after it.
        writeBoundary();
        try {
            body.write((StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41)).getBytes());
            body.write(value.getBytes());
            body.write((StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + boundary + "\r\n").getBytes());
        } catch (IOException e) {

        }
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public void consumeContent() throws IOException,
            UnsupportedOperationException {
        // isStreaming always returns false, so this never throws and there is nothing to release.
        if (true == isStreaming()) {
            throw new UnsupportedOperationException(
            		StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        // Writes the buffer as it is. The closing text is present only if finish has already run.
        out.write(body.toByteArray());
    }

    public void addPart(final String key, final String fileName,
            final InputStream fin, boolean isLast) {
        addPart(key, fileName, fin, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41), isLast);
    }

    public void addPart(final String key, final String fileName,
            final InputStream fin, String type, boolean isLast) {
        writeBoundary();
        try {
            // The type line is prefix text from StringDecoder, then the given type, then CRLF.
            type = StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + type + "\r\n";
            body.write((StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + key + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 41) + fileName + StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{})).getBytes());
            body.write(type.getBytes());
            body.write(StringDecoder.decodeSalted((byte) 41, new byte[]{}, new byte[]{}).getBytes());

            // Copies the stream in 4096-byte chunks until read returns -1. On the final read, len
            // may be smaller than the buffer.
            final byte[] tmp = new byte[4096];
            int len = 0;
            while (-1 != (len = fin.read(tmp))) {
                body.write(tmp, 0, len);
            }
            // When isLast is true, the trailing boundary line is left out and finish writes the
            // closing text instead.
            if (false == isLast) {
                // set the boundary if we have more afterwards
                body.write((StringDecoder.decodeKeyed(new byte[]{}, (byte) 41, new byte[]{}) + boundary + "\r\n").getBytes());
            }
            body.flush();
        } catch (IOException e) {

        } finally {
            // the stream is closed here in every case
            FileUtils.closeQuietly(fin);
        }
    }

    public void addFilePart(final String key, final File file, boolean isLast) {
        try {
            // The stream opened here is closed in the finally block of the five-argument addPart.
            // A missing file becomes an unchecked IllegalArgumentException.
            addPart(key, file.getName(), new FileInputStream(file), isLast);
        } catch (final FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
