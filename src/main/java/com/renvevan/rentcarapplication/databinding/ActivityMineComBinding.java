/*
 * Holds final, typed references to nine views of the activity_mine_com layout, one ImageView and
 * eight LinearLayouts, assigned once by the protected constructor. Factory methods create the
 * binding either by inflating that layout or by wrapping a view already inflated from it.
 * Overloads without a component forward with DataBindingUtil's default component.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvevan.rentcarapplication.R;

public abstract class ActivityMineComBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llBlacklist;
    @NonNull
    public final LinearLayout llCollection;
    @NonNull
    public final LinearLayout llHelp;
    @NonNull
    public final LinearLayout llMeminfocom;
    @NonNull
    public final LinearLayout llPrivacyPolicy;
    @NonNull
    public final LinearLayout llTakeRecord;
    @NonNull
    public final LinearLayout llVersion;
    @NonNull
    public final LinearLayout logout;
    /**
     * A subclass must pass the views in this parameter order. Each one is stored in the matching
     * field, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityMineComBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBack, LinearLayout llBlacklist, LinearLayout llCollection, LinearLayout llHelp,
        LinearLayout llMeminfocom, LinearLayout llPrivacyPolicy, LinearLayout llTakeRecord,
        LinearLayout llVersion, LinearLayout logout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.llBlacklist = llBlacklist;
        this.llCollection = llCollection;
        this.llHelp = llHelp;
        this.llMeminfocom = llMeminfocom;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llTakeRecord = llTakeRecord;
        this.llVersion = llVersion;
        this.logout = logout;
    }

    @NonNull
    public static ActivityMineComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With a non-null root and attachToRoot true, the inflated tree is added
        // to root, as LayoutInflater does.
        return ViewDataBinding.<ActivityMineComBinding>inflateInternal(inflater, R.layout.activity_mine_com, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineComBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the root view.
        return ViewDataBinding.<ActivityMineComBinding>inflateInternal(inflater, R.layout.activity_mine_com, null, false, component);
    }

    public static ActivityMineComBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineComBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for the given view and casts it. A view from a different
        // layout breaks the cast.
        return (ActivityMineComBinding)bind(component, view, R.layout.activity_mine_com);
    }
}
