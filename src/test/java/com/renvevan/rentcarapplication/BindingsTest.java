/*
 * Inflates every layout id in the data-binding mapper's internal lookup table and checks that each
 * yields a binding whose pending bindings then execute. The two tests share inflateAll and differ
 * only in the sw600dp qualifier, so the default and the tablet resource variants are each
 * resolved.
 */
package com.renvevan.rentcarapplication;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Every layout the data-binding mapper knows inflates into its binding class, on phones and on sw600dp. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyMappedLayoutBinds() {
        inflateAll();
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void everyMappedLayoutBindsOnTablets() {
        inflateAll();
    }

    private static void inflateAll() {
        // Read by reflection because the field is private; its keys are the layout resource ids
        // the generated mapper can bind.
        SparseIntArray layouts = ReflectionHelpers.getStaticField(DataBinderMapperImpl.class, "INTERNAL_LAYOUT_ID_LOOKUP");
        for (int i = 0; i < layouts.size(); i++) {
            int id = layouts.keyAt(i);
            // A fresh activity per layout, so no two layouts that each carry the map fragment
            // share one host.
            Context c = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // one <fragment id="map"> each
            ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(c), id, null, false);
            // The layout's entry name is the failure message, so a null binding names the layout
            // at fault.
            assertNotNull(c.getResources().getResourceEntryName(id), b);
            // Runs the binding expressions now, so a failing expression fails here rather than on
            // a later frame.
            b.executePendingBindings();
        }
    }
}
