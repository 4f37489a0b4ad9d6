// Stand-in for the unserved MZBannerView library (com.zhouwei.mzbanner): hands the banner a new
// view holder for every page it makes.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
