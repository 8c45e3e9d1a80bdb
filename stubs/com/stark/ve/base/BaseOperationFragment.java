package com.stark.ve.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Stand-in for the video editor library (not served by any registry): the edit screen's bottom
 * panel, told the video being edited.
 */
public abstract class BaseOperationFragment<B extends ViewDataBinding> extends BaseNoModelFragment<B> {

    protected String mVideoPath;
}
