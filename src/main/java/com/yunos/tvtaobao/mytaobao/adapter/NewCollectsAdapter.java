/*
 * Binds a list of NewCollection favorites to fixed-size ItemLayoutForCollect cells. fillView fills
 * one position's picture, title, price, collect count and rebate badge, and hands the badge to
 * setRebate, which picks which rebate views show. setPauseWork can pause picture loading, so cells
 * get the default drawable instead. Each favorite id met while filling is gathered into the list
 * returned by getItemIdList. onDestroy cancels pending display tasks and drops the data and
 * context; after that getCount reports 0 and fillView returns at once.
 */
package com.yunos.tvtaobao.mytaobao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tvlife.imageloader.core.DisplayImageOptions;
import com.tvlife.imageloader.core.assist.FailReason;
import com.tvlife.imageloader.core.listener.ImageLoadingListener;
import com.tvlife.imageloader.core.listener.SimpleImageLoadingListener;
import com.yunos.tv.core.common.ImageLoaderManager;
import com.yunos.tv.core.util.Utils;
import com.yunos.tvtaobao.biz.adapter.LifeUiBaseAdapter;
import com.yunos.tvtaobao.biz.request.bo.NewCollection;
import com.yunos.tvtaobao.biz.request.bo.RebateBo;
import com.yunos.tvtaobao.biz.request.info.GlobalConfigInfo;
import com.yunos.tvtaobao.mytaobao.R;
import com.yunos.tvtaobao.mytaobao.view.ItemLayoutForCollect;
import com.yunos.tvtaobao.tvsdk.widget.AbsBaseListView;
import com.ixravan.dev.android.logger.ZpLogger;

import java.util.ArrayList;
import java.util.List;

public class NewCollectsAdapter extends LifeUiBaseAdapter{
	private String TAG = "CollectsAdapter";
	private ArrayList<NewCollection> mCollects;
	Context mContext;
	private ImageLoaderManager imageLoader;
	/**
	 * Distinct, non-empty favorite ids in the order their cells were first filled; it only grows,
	 * since nothing here removes entries.
	 */
	private List<String> itemIdList;
	public List<String> getItemIdList() {
		return itemIdList;
	}
	private boolean mPauseWork;// 停止图片加载线程标志位
	DisplayImageOptions mImageOptions = null;

	private SparseArray<ViewHolder> mCurrentViewHolderMap = null;// 缓存当前，主要销毁时方便遍历

	public int currentSelectedPosition = -1;// 当前焦点位置
	public NewCollectsAdapter(Context context,ArrayList<NewCollection> collects) {
		super(context);
		mCollects = collects;
		mContext = context;
		imageLoader = ImageLoaderManager.get();
		itemIdList = new ArrayList<String>();
		if (mImageOptions == null) {
			boolean beta = false;
			if (GlobalConfigInfo.getInstance().getGlobalConfig() != null && GlobalConfigInfo.getInstance().getGlobalConfig().isBeta()) {
				beta = true;
			}
			// Beta builds cache on disk and not in memory; all other builds cache in memory and
			// not on disk.
			mImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(beta).cacheInMemory(beta ? false : true).build();
		}

		mCurrentViewHolderMap = new SparseArray<ViewHolder>();
		mCurrentViewHolderMap.clear();
	}

	@Override
	public int getCount() {
		// A null list, including after onDestroy, counts as zero items.
		return mCollects != null ? mCollects.size():0;
	}
	
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	
	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked, so a negative position still throws from the list.
		return mCollects != null && position < mCollects.size() ? mCollects.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes whenever the list shifts.
		return position;
	}

	@Override
	public void fillView(int position, View convertView,
			boolean newConvertView, ViewGroup parent) {
		ZpLogger.i(TAG,"fillView --> position = "+position +";  convertView = "+convertView+"; newConvertView  = "+newConvertView);
		
		ItemLayoutForCollect mItem = (ItemLayoutForCollect)convertView;
		// A null cell or a missing or empty list leaves the cell untouched; position is not
		// bounds-checked past this point.
		if(mItem == null || mCollects == null || mCollects.isEmpty()){
			return;
		}
		
		// Every cell is resized to the same fixed dimensions each time it is filled, whatever
		// layout params it had.
		int width = (int)this.mContext.getResources().getDimension(R.dimen.dp_226);
		int height = (int)this.mContext.getResources().getDimension(R.dimen.dp_314);
		AbsBaseListView.LayoutParams params = new AbsBaseListView.LayoutParams(width,height);
		mItem.setLayoutParams(params);
		mItem.onSetPosition(position);
		NewCollection collect = mCollects.get(position);
		if(collect != null) {
			// The contains check keeps ids unique when the same position is filled again on
			// scroll.
			if (this.itemIdList != null && !TextUtils.isEmpty(collect.getFavId()) && !this.itemIdList.contains(collect.getFavId())) {
				this.itemIdList.add(collect.getFavId());
			}

			// While paused no request is made, so scrolling cells show only the default picture.
			if (mPauseWork) {
				mItem.getItemImageView().setImageResource(R.drawable.mytaobao_comment_view_image_default);
			} else {
				// Only failure is handled: it puts the default drawable into the target ImageView,
				// while the other callbacks do nothing.
				ImageLoaderManager.get().displayImage(collect.getItemPic(), mItem.getItemImageView(), mImageOptions, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
	
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					}
	
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
	
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						if (view != null && (view instanceof ImageView)) {
							ImageView temp = (ImageView) view;
							temp.setImageResource(R.drawable.mytaobao_comment_view_image_default);
						}
					}
				});
			}
			mItem.getItemSummaryView().setText(collect.getItemTitle());
			String price = collect.getPrice();
			if(!TextUtils.isEmpty(price)){
				String spaceStr = " ";
				String priceString = "";
				// A single space is prefixed to the format resource before the price string is
				// substituted into it.
				priceString = String.format(spaceStr+mContext.getString(R.string.ytsdk_collects_price), price);
				mItem.getItemPriceView().setText(priceString);
			} else {
				mItem.getItemPriceView().setText("");
			}
			String collectorCount = collect.getCollectCount();
			// An empty count clears the text rather than leaving the value from the cell's
			// previous item.
			if(!TextUtils.isEmpty(collectorCount)){
				String collectNumString = String.format(mContext.getString(R.string.ytsdk_collects_collect_num), collect.getCollectCount());
				mItem.getItemCollectNumView().setText(collectNumString);
			} else {
				mItem.getItemCollectNumView().setText("");
			}
			// A rebate picture still loading for the cell's earlier item must not land on this one:
			// the tag image waits hidden, under the picture it expects.
			mItem.getItemImgRebateTag().setTag(collect.getRebateBo() == null ? null : collect.getRebateBo().getPicUrl());
			mItem.getItemImgRebateTag().setVisibility(View.INVISIBLE);
			setRebate(collect.getRebateBo(),mItem);
		}
	}

	public synchronized void setPauseWork(final boolean isPause) {
		mPauseWork = isPause;
	}
	@Override
	public int getLayoutID() {
		return R.layout.ytsdk_collect_item;
	}
	/**
	 * Cancels image display tasks for every cached holder and clears the cache, then nulls the
	 * list, options, cache and context. After this getCount returns 0, fillView exits early and
	 * onDestroy itself becomes a no-op on the cache.
	 */
	public void onDestroy() {

		if (mCurrentViewHolderMap != null) {
			int key;
			ViewHolder vh;
			for (int i = 0, count = mCurrentViewHolderMap.size(); i < count; i++) {
				key = mCurrentViewHolderMap.keyAt(i);
				vh = mCurrentViewHolderMap.get(key, null);

				if(vh != null){
					if(vh.itemImg != null){
						vh.itemImg.setBackgroundDrawable(null);
					}
					ImageLoaderManager.get().cancelDisplayTask(vh.itemImg);
				}
			}
			mCurrentViewHolderMap.clear();
		}
		mCollects = null;
		mImageOptions = null;
		mCurrentViewHolderMap = null;
		mContext = null;
		System.gc();
	}

	/**
	 * Sets the rebate text and picture of one cell. INVISIBLE keeps a view's space in the layout,
	 * GONE removes it; hidden-but-reserved is used for the no-rebate cases, GONE when a rebate
	 * exists but lacks that part.
	 */
	public void setRebate(RebateBo rebateBo,final ItemLayoutForCollect itemLayoutForCollect) {
		// No rebate data hides both rebate views but keeps their space.
		if (rebateBo == null || itemLayoutForCollect == null) {
			if (itemLayoutForCollect != null) {
				itemLayoutForCollect.getItemImgRebateTag().setVisibility(View.INVISIBLE);
				itemLayoutForCollect.getItemTxtRebate().setVisibility(View.INVISIBLE);
			}
			return;
		}

		String rebateBoCoupon = rebateBo.getCoupon();
		// Without a coupon amount, the text shows the coupon message alone, or collapses to GONE
		// when there is none.
		if (TextUtils.isEmpty(rebateBoCoupon)) {
			if (!TextUtils.isEmpty(rebateBo.getCouponMessage())) {
				itemLayoutForCollect.getItemTxtRebate().setVisibility(View.VISIBLE);
				itemLayoutForCollect.getItemTxtRebate().setText(rebateBo.getCouponMessage());
			} else {
				itemLayoutForCollect.getItemTxtRebate().setVisibility(View.GONE);
				itemLayoutForCollect.getItemTxtRebate().setText("");
			}

			// The picture is fetched with loadImage, not bound to a view, so the tag comparison in
			// the callback is the only check that the cell still shows this item.
			if (!TextUtils.isEmpty(rebateBo.getPicUrl()) && null != imageLoader) {
				imageLoader.loadImage(rebateBo.getPicUrl(), mImageOptions, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						// If the cell was refilled meanwhile its tag holds another URL or null, so
						// the bitmap is dropped and the tag view stays as fillView left it.
						if (!rebateBo.getPicUrl().equals(itemLayoutForCollect.getItemImgRebateTag().getTag())) {
							return;
						}
						itemLayoutForCollect.getItemImgRebateTag().setImageBitmap(loadedImage);
						itemLayoutForCollect.getItemImgRebateTag().setVisibility(View.VISIBLE);
					}
				});
			} else {
				itemLayoutForCollect.getItemImgRebateTag().setVisibility(View.GONE);
			}
		} else {
			// The coupon is reformatted through Utils.getRebateCoupon; an empty result hides both
			// rebate views below.
			String couponString = Utils.getRebateCoupon(rebateBoCoupon);
			if (!TextUtils.isEmpty(couponString)) {
				itemLayoutForCollect.getItemTxtRebate().setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(rebateBo.getCouponMessage())) {
					// With message "返" and a coupon string "5" the text reads "返 ¥ 5"; with no
					// message it reads "预估 ¥ 5".
					itemLayoutForCollect.getItemTxtRebate().setText(rebateBo.getCouponMessage() + " ¥ " + couponString);
				} else {
					itemLayoutForCollect.getItemTxtRebate().setText("预估 ¥ " + couponString);
				}
				if (!TextUtils.isEmpty(rebateBo.getPicUrl()) && null != imageLoader) {
					imageLoader.loadImage(rebateBo.getPicUrl(), mImageOptions, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							if (!rebateBo.getPicUrl().equals(itemLayoutForCollect.getItemImgRebateTag().getTag())) {
								return;
							}
							itemLayoutForCollect.getItemImgRebateTag().setImageBitmap(loadedImage);
							itemLayoutForCollect.getItemImgRebateTag().setVisibility(View.VISIBLE);
						}
					});
				} else {
					itemLayoutForCollect.getItemImgRebateTag().setVisibility(View.GONE);
				}
			} else {
				// A coupon that formats to empty is treated like having no rebate: both views
				// hidden with their space kept.
				itemLayoutForCollect.getItemImgRebateTag().setVisibility(View.INVISIBLE);
				itemLayoutForCollect.getItemTxtRebate().setVisibility(View.INVISIBLE);
			}
		}
	}


	/**
	 * Holds the views of one cell; onDestroy reads itemImg from each cached holder to cancel its
	 * image task.
	 */
	public class ViewHolder{
		public ImageView itemImg;
		public TextView itemSummary,collectNum,price;
		public ViewGroup contentArea;
	}
}
