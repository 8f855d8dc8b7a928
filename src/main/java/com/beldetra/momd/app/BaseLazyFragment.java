package com.beldetra.momd.app;

import android.support.v4.app.Fragment;

/**
 * A fragment that loads its data in lazyload, once its views exist and it is visible.
 */
public abstract class BaseLazyFragment extends Fragment {

	/**
	 * 定义状态（是否可见）的全局变量
	 */
	protected boolean isVisible;

	protected abstract void lazyload();
}
