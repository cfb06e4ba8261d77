package com.brirator.sdk;

/**
 * The wrapper's resource ids under the sdk package's names.
 */
public final class R {

  /**
   * Each field copies the wrapper's drawable id, so both packages share one resource.
   */
  public static final class drawable {
    public static final int ic_close = com.brirator.wrapper.R.drawable.ic_close;

    public static final int shape_update_note = com.brirator.wrapper.R.drawable.shape_update_note;
  }

  /**
   * Every view id is taken from the wrapper's R rather than assigned here.
   */
  public static final class id {
    public static final int btnClose = com.brirator.wrapper.R.id.btnClose;

    public static final int llUpdateNoteContainer = com.brirator.wrapper.R.id.llUpdateNoteContainer;

    public static final int noteIcon = com.brirator.wrapper.R.id.noteIcon;

    public static final int tvNote = com.brirator.wrapper.R.id.tvNote;

    public static final int tvVersion = com.brirator.wrapper.R.id.tvVersion;
  }

  /**
   * Layout ids are re-exported from the wrapper's R under this package.
   */
  public static final class layout {
    public static final int dialog_apk_update = com.brirator.wrapper.R.layout.dialog_apk_update;

    public static final int item_update_note = com.brirator.wrapper.R.layout.item_update_note;
  }
}
