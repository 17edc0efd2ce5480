package com.talratia.otrf.dex;

/**
 * Dex opcodes known to PayloadTable: the payload pseudo-opcodes.
 */
public enum Opcode {
	PACKED_SWITCH_PAYLOAD,
	SPARSE_SWITCH_PAYLOAD,
	ARRAY_PAYLOAD
}
