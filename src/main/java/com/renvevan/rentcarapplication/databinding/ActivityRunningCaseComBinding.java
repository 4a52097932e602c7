/*
 * Declares the typed view handles and view-model slot for the running-case layout, plus the static
 * ways to obtain an instance. inflate builds the view tree together with its binding, while bind
 * wraps a tree that already exists. The subclass fills the fields through the protected
 * constructor and implements setMyViewModel.
 */
package com.renvevan.rentcarapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.rentcarapplication.R;
import com.renvevan.rentcarapplication.viewmodel.RunningCaseComViewModel;

/**
 * Binding for R.layout.activity_running_case_com: running cases and announcements in one list.
 * The two tab buttons are tagged binding_1 and binding_2 and keep their ids, which the view model
 * compares in onRunningCaseSelect.
 */
public abstract class ActivityRunningCaseComBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCaseAnnounce;

  @NonNull
  public final Button btnRunningCase;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvComRunningcase;

  /**
   * Read by the subclass on each binding pass; null until a view model is set.
   */
  @Bindable
  protected RunningCaseComViewModel mMyViewModel;

  /**
   * Only a subclass calls this, passing views already found in the inflated tree. _localFieldCount
   * is how many observable fields that subclass watches.
   */
  protected ActivityRunningCaseComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCaseAnnounce, Button btnRunningCase, ImageView imgBack, ImageView imgClose,
      RecyclerView rvComRunningcase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCaseAnnounce = btnCaseAnnounce;
    this.btnRunningCase = btnRunningCase;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.rvComRunningcase = rvComRunningcase;
  }

  /**
   * Implementations store the model and schedule a rebind, so the tab buttons gain or lose their
   * click listener.
   */
  public abstract void setMyViewModel(@Nullable RunningCaseComViewModel myViewModel);

  @Nullable
  public RunningCaseComViewModel getMyViewModel() {
    return mMyViewModel;
  }

  @NonNull
  public static ActivityRunningCaseComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunningCaseComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_running_case_com and returns the binding created for that layout.
    return ViewDataBinding.<ActivityRunningCaseComBinding>inflateInternal(inflater, R.layout.activity_running_case_com, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunningCaseComBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller places the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunningCaseComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRunningCaseComBinding>inflateInternal(inflater, R.layout.activity_running_case_com, null, false, component);
  }

  @NonNull
  public static ActivityRunningCaseComBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example inside an adapter or a fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRunningCaseComBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityRunningCaseComBinding)bind(component, view, R.layout.activity_running_case_com);
  }
}
