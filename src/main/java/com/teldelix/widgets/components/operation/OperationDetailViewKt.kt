/*
 * Constants for the operation detail view's default text, sign and separator.
 */
@file:JvmName("OperationDetailViewKt")

package com.teldelix.widgets.components.operation

const val DEFAULT_STRING = ""
const val NEGATIVE = "-"
const val SEPARATOR = ','
