/*
 * Empty abstract base class extended by BaseKHashtableVO; declares no members.
 */
package com.elroro.vo;

public abstract class BaseVO {


}
