/*
 * Checks under Robolectric that every id in com.brirator.sdk.R reaches a real resource. Both
 * layouts must inflate, their views must be found by these ids with the expected types, and both
 * drawables must load. A wrong id would make findViewById return null, which fails the instanceof
 * check or throws on the next call.
 */
package com.brirator.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void sdkIdsInflateTheUpdateDialogAndResolveItsDrawables() {
        // A fully set-up activity gives a themed context for inflating layouts and loading
        // drawables.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        View dialog = inflater.inflate(R.layout.dialog_apk_update, null);
        assertTrue(dialog.findViewById(R.id.tvVersion) instanceof TextView);
        assertTrue(dialog.findViewById(R.id.llUpdateNoteContainer) instanceof LinearLayout);
        // The close button must exist and carry a background drawable.
        assertNotNull(dialog.findViewById(R.id.btnClose).getBackground());

        View note = inflater.inflate(R.layout.item_update_note, null);
        // The cast assumes noteIcon is an ImageView, and its image must have resolved.
        assertNotNull(((ImageView) note.findViewById(R.id.noteIcon)).getDrawable());
        assertTrue(note.findViewById(R.id.tvNote) instanceof TextView);

        assertNotNull(activity.getDrawable(R.drawable.ic_close));
        assertNotNull(activity.getDrawable(R.drawable.shape_update_note));
    }
}
