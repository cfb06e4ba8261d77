package com.brirator.sdk;

/**
 * Each field copies the wrapper's drawable id, so both packages share one resource.
 */
public final class R$drawable {
  public static final int ic_close = com.brirator.wrapper.R.drawable.ic_close;

  public static final int shape_update_note = com.brirator.wrapper.R.drawable.shape_update_note;
}
