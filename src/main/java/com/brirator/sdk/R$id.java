package com.brirator.sdk;

/**
 * Every view id is taken from the wrapper's R rather than assigned here.
 */
public final class R$id {
  public static final int btnClose = com.brirator.wrapper.R.id.btnClose;

  public static final int llUpdateNoteContainer = com.brirator.wrapper.R.id.llUpdateNoteContainer;

  public static final int noteIcon = com.brirator.wrapper.R.id.noteIcon;

  public static final int tvNote = com.brirator.wrapper.R.id.tvNote;

  public static final int tvVersion = com.brirator.wrapper.R.id.tvVersion;
}
