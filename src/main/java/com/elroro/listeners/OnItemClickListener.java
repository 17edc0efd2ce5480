/*
 * A callback that receives the position of a clicked item.
 */
package com.elroro.listeners;

public interface OnItemClickListener {

    void onItemClick(int position);
}
