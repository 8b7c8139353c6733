package com.yunos.tvtaobao.biz.base;

/**
 * Joins a page's model and view: it asks the model and hands the results to the view.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    /**
     * getClass gives the runtime subclass, so each presenter logs under its own class name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }
}
