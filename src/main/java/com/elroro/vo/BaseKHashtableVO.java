/*
 * Joins BaseVO with KHashtableVO and Serializable; declares no members itself.
 */
package com.elroro.vo;

import com.elroro.nomasystems.activamovil.vo.KHashtableVO;

import java.io.Serializable;

public abstract class BaseKHashtableVO extends BaseVO implements KHashtableVO, Serializable {


}
