package com.brirator.sdk;

/**
 * Layout ids are re-exported from the wrapper's R under this package.
 */
public final class R$layout {
  public static final int dialog_apk_update = com.brirator.wrapper.R.layout.dialog_apk_update;

  public static final int item_update_note = com.brirator.wrapper.R.layout.item_update_note;
}
