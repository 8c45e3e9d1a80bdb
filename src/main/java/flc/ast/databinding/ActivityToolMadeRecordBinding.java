/*
 * Holds the views of a layout that contains an included top part, a container, a TabLayout and a
 * ViewPager. The constructor stores each view passed in after ViewDataBinding records the root and
 * the local field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityToolMadeRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ItemTopPartBinding topPart;

  /**
   * topPart is an included binding, not a view; the subclass passes it from slot 2.
   */
  public ActivityToolMadeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemTopPartBinding topPart, StkRelativeLayout containerLayout,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topPart = topPart;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
