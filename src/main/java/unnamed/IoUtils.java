/*
 * Static stream helpers: null-tolerant closing, full copies of a byte stream or a character reader
 * into memory, and writes that skip null data. Copies go through a 4096-element buffer until read
 * returns -1, and they never close the streams, which stays the caller's job.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class IoUtils {

	private static final int EOF = -1;
	public static final char SEPARATOR_CHAR = File.separatorChar;
	public static final String LINE_SEPARATOR;
	
	static {
		// Printing an empty line into a StringWriter captures exactly the line separator that
		// PrintWriter uses.
		StringWriter sw = new StringWriter(0);
		PrintWriter pw = new PrintWriter(sw);
		pw.println();
		LINE_SEPARATOR = sw.toString();
		pw.close();
	}

	public static void closeQuietly(final Reader reader) {
		// The cast selects the Closeable overload, so all four typed variants share one null check
		// and one exception handler.
		closeQuietly((Closeable)reader);
	}

	public static void closeQuietly(final Writer writer) {
		closeQuietly((Closeable)writer);
	}

	public static void closeQuietly(final InputStream input) {
		closeQuietly((Closeable)input);
	}

	public static void closeQuietly(final OutputStream output) {
		closeQuietly((Closeable)output);
	}

	public static void closeQuietly(final Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			// An IOException from close is discarded, so a failure while closing goes unreported.
			closeable.close();
		} catch (final IOException ioe) {
			// ignore
		}
	}

	public static byte[] toByteArray(final InputStream input) throws IOException {
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		copy(input, output);
		return output.toByteArray();
	}

	public static String toText(final Reader input) throws IOException {
		final StringWriter sw = new StringWriter();
		copy(input, sw);
		return sw.toString();
	}

	public static void write(final byte[] data, final OutputStream output)
			throws IOException {
		// Null data is skipped: nothing is written and nothing is thrown.
		if (data != null) {
			output.write(data);
		}
	}

	public static void write(final String data, final Writer output)
			throws IOException {
		if (data != null) {
			output.write(data);
		}
	}

	public static int copy(final InputStream input, final OutputStream output)
			throws IOException {
		final long count = copyLarge(input, output);
		// The copy has already finished; only the returned count becomes -1. A 3,000,000,000-byte
		// stream is copied in full and returns -1 because its count exceeds 2,147,483,647.
		if (count > Integer.MAX_VALUE) {
			return EOF;
		}
		return (int) count;
	}

	private static long copyLarge(final InputStream input, final OutputStream output)
			throws IOException {
		final byte[] buffer = new byte[4096];
		// A long, so the running total cannot overflow before copy makes its int range check.
		long count = 0;
		int n = 0;
		while (EOF != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	private static int copy(final Reader input, final Writer output) throws IOException {
		final long count = copyLarge(input, output);
		if (count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	private static long copyLarge(final Reader input, final Writer output)
			throws IOException {
		final char[] buffer = new char[4096];
		long count = 0;
		int n = 0;
		while (EOF != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}
}
