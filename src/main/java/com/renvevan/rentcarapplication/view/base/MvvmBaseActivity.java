/*
 * Subclasses supply the layout id, the view model, the binding variable and the retry action, and
 * onCreate wires them in a fixed order: view model, binding, attachment, then registration with
 * AppManager; onDestroy undoes the attachment and the registration. The three state methods do
 * nothing until setLoadSir has been given the view to wrap, so a page that never calls it simply
 * keeps its plain content.
 */
package com.renvevan.rentcarapplication.view.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.renvevan.rentcarapplication.view.loadser.EmptyCallback;
import com.renvevan.rentcarapplication.view.loadser.LoadingCallback;
import com.renvevan.rentcarapplication.viewmodel.IMvvmBaseViewModel;

/**
 * Base page: builds the layout from getLayoutId() into viewDataBinding, attaches the view model to
 * this page, and switches the loading/empty/content states through LoadSir.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends AppCompatActivity {

    protected V viewDataBinding;
    protected VM viewModel;
    private LoadService loadService;

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    /**
     * BR id the view model is bound to, or 0 for none.
     */
    protected abstract int getBindingVariable();

    protected abstract void onRetryBtnClick();

    /**
     * attachUi(this) goes through the raw IMvvmBaseViewModel type, which is what makes the call
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched before the binding is built so that setVariable below receives
        // it rather than null.
        viewModel = getViewModel();
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // With this page as lifecycle owner, LiveData used in layout expressions updates the views
        // while the page is active.
        viewDataBinding.setLifecycleOwner(this);
        // Only a positive id is bound, so 0 or any negative value leaves the layout without the
        // view model.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies the bound values at once instead of on the next frame, so the views are filled
        // before attachUi runs.
        viewDataBinding.executePendingBindings();
        viewModel.attachUi(this);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // In MvmBaseViewModel this also cancels the model's running requests, so their results
            // never reach a destroyed page.
            viewModel.detachUi();
        }
        AppManager.getInstance().finishActivity(this);
    }

    /**
     * Registers the view with LoadSir once; later calls keep the first registration.
     */
    public void setLoadSir(View view) {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    // A tap on a LoadSir state layout reruns the page's own request through
                    // onRetryBtnClick.
                    onRetryBtnClick();
                }
            });
        }
    }

    public void showContent() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }
}
