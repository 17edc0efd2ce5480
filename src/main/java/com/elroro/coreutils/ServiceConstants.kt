package com.elroro.coreutils

//Generic constants for Service TAGS
const val PROCESS_DATA_TAG_VALUE = "processData"
/**
 * Single-letter yes/no flag values.
 */
const val RESULT_INMEDIATA_YES = "S"
const val RESULT_INMEDIATA_NO = "N"
