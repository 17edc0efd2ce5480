package com.talratia.otrf.dex;

/**
 * 
 * Looks up opcodes by their value.
 * 
 */
public final class PayloadTable {

	/**
	 * Opcodes indexed by their value.
	 */
	public Opcode[] payloads;

	/**
	 * Retrieves the opcode for the given value; 0x100, 0x200 and 0x300 are the
	 * payload pseudo-opcodes. Returns null for values out of range.
	 */
	public final Opcode getPayload(int payloadOffset) {
		// The payload values are checked before the bounds test, so they resolve even when the
		// table is shorter.
		switch (payloadOffset) {
		case 256:
			return Opcode.PACKED_SWITCH_PAYLOAD;
		case 512:
			return Opcode.SPARSE_SWITCH_PAYLOAD;
		case 768:
			return Opcode.ARRAY_PAYLOAD;
		}

		// Negative or out-of-range values return null instead of throwing.
		if (payloadOffset < 0 || payloadOffset >= payloads.length) {
			return null;
		}
		return payloads[payloadOffset];
	}
}
