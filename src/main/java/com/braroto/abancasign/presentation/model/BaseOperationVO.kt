/*
 * Empty open Serializable base for the items held in OperationBoxViewState.dataList.
 */
package com.braroto.abancasign.presentation.model

import java.io.Serializable

open class BaseOperationVO : Serializable
