/*
 * Holds a sorted set of integers and reads and writes it as a windowed bitmap: each window is a
 * base byte (value >> 8), a byte count, then bytes where bit 7 - (v % 8) of byte (v & 0xFF) / 8
 * marks value v. The constructor parses windows into values, writeTo groups values by window and
 * writes each via writeRun, and toString prints each value's name.
 */
package app.core;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.TreeSet;

public final class IntSetBitmap implements Serializable {

	public static void
	writeRun(DnsOutput out, TreeSet set, int start) {
		int i, b, nbytes;
		int bits[];

		// Writes only as many bytes as the highest value needs; e.g. {1, 15} gives nbytes 2 and
		// writes 0, 2, 0x40, 0x01 for window 0.
		int max = ((Integer)set.last()).intValue() & 0xFF;
		nbytes = (max / 8) + 1;

		bits = new int[nbytes];
		out.writeU8(start);
		out.writeU8(nbytes);

		for (Iterator it = set.iterator(); it.hasNext(); ) {
			i = ((Integer)it.next()).intValue();
			b = (i & 0xFF) / 8;
			bits[b] |= 1 << (7 - (i % 8));
		}
		for (i = 0; i < nbytes; i++)
			out.writeU8(bits[i]);
	}

	public IntSetBitmap(DnsInput in) throws WireParseException {
		int base, n, b, j, i;
		int lastbase = -1;
		// Windows must be strictly ascending, each header needs two bytes, and a count larger than
		// the remaining bytes is rejected before reading.
		while (((ByteBuffer) in.buffer).remaining() > 0) {
			Buffer buffer = (ByteBuffer) in.buffer;
			if (buffer.remaining() < 2)
				throw new WireParseException("invalid bitmap " +
							     "descriptor");
			base = in.readU8();
			if (base <= lastbase)
				throw new WireParseException("invalid ordering");
			lastbase = base;
			n = in.readU8();
			if (n > buffer.remaining())
				throw new WireParseException("invalid bitmap");
			for (b = 0; b < n; b++) {
				j = in.readU8();
				if (j == 0)
					continue;
				for (i = 0; i < 8; i++)
					if ((j & (1 << (7 - i))) != 0)
						values.add(IntegerCache.toInteger(base *
								    256 + b * 8 + i));
			}
		}
	}

	public final void
	writeTo(DnsOutput out) {
		if (values.size() == 0)
			return;

		int currentBase = -1;
		TreeSet run = new TreeSet();

		for (Iterator it = values.iterator(); it.hasNext(); ) {
			int next = ((Integer)it.next()).intValue();
			// Relies on the TreeSet's ascending order, so each window's values arrive together.
			int base = next >> 8;
			if (base != currentBase) {
				if (run.size() > 0) {
					writeRun(out, run, currentBase);
					run.clear();
				}
				currentBase = base;
			}
			run.add(new Integer(next));
		}
		writeRun(out, run, currentBase);
	}

	@Override
	public final String
	toString() {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = values.iterator(); it.hasNext(); ) {
			int t = ((Integer)it.next()).intValue();
			sb.append(RecordTypes.names.getText(t));
			if (it.hasNext())
				sb.append(' ');
		}
		return sb.toString();
	}

	private static final long serialVersionUID = -125354057735389003L;
	
	/**
	 * Initialized before the constructor body runs, so parsing can add to it.
	 */
	public final TreeSet values = new TreeSet();

}
