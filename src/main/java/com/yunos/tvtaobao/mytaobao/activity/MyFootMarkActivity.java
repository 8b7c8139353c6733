/*
 * Shows the user's browsing footprint as a vertical TV list: a count header, then a date header
 * for each day followed by rows of up to five goods, and optional empty-state and guess-like rows
 * at the end. init() starts the first page request and wires the list. requestFootMarkData()
 * issues the count and page requests, and valuesHelper flags keep only one of each in flight. Each
 * reply calls reGenList(), which rebuilds the flat dataList from the merged pages. When focus
 * nears the end, paging continues from getEndTime() until "no_more_items" is set, and exposed item
 * ids are reported in onDestroy.
 */
package com.yunos.tvtaobao.mytaobao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalriria.android.footmark.wares.FootMarkDateItemView;
import com.zalriria.android.footmark.wares.FootMarkItemView;
import com.zalriria.android.footmark.wares.FootMarkSummationItemView;
import com.zalriria.android.recyclerviews.TVRecyclerViewA;
import com.zalriria.android.ui3.widget.AutoAdjustGridLayout;
import com.zalriria.android.ui3.widget.BaseFocusFrame;
import com.zalriria.android.ui3.widget.ErrorView;
import com.zalriria.android.ui3.widget.SimpleCardView;
import com.zalriria.android.values.ValuesHelper;
import com.yunos.tv.core.RtEnv;
import com.yunos.tv.core.common.MImageLoader;
import com.yunos.tv.core.common.RequestListener;
import com.yunos.tv.core.config.TvOptionsChannel;
import com.yunos.tv.core.config.TvOptionsConfig;
import com.yunos.tv.core.util.Utils;
import com.yunos.tvtaobao.biz.activity.BaseActivity;
import com.yunos.tvtaobao.biz.request.BusinessRequest;
import com.yunos.tvtaobao.biz.request.bo.GetFootMarkResponse;
import com.yunos.tvtaobao.biz.request.bo.GetFootMarkSummationResponse;
import com.yunos.tvtaobao.mytaobao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFootMarkActivity extends BaseActivity {
	/**
	 * Counter stamped onto a data item only when a new item view is created for it; the click
	 * handler appends the stamped value to the spm sent on.
	 */
	private int itemPosition = 0;
	private TVRecyclerViewA recyclerView;
	private ErrorView errorView;
	/**
	 * Created with the activity, so request callbacks can call reGenList() even if they arrive
	 * before setAdapter runs.
	 */
	private TVRVAAdapter tvrvaAdapter = new TVRVAAdapter();
	/**
	 * Shared flag store for this screen. Keys used are "requestFootMarkSummation" and
	 * "requestFootMarkData" (request in flight), "no_more_items" (paging ended) and "exposeCount"
	 * (list of bound item ids).
	 */
	ValuesHelper valuesHelper = new ValuesHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ytsdk_activity_myfootmark);
		// findViews() must run before init(), because the page callback that init() starts writes
		// to errorView.
		findViews();
		init();
	}

	@Override
	public Map<String, String> getPageProperties() {
		Map<String, String> pageProperties = super.getPageProperties();
		// A null map from super is returned as is, without the page tracking id.
		if (pageProperties != null) {
			pageProperties.put("spm-cnt", "a2o0j.13825975");
		}
		return pageProperties;
	}

	public String getBizCode() {
		return "footprint";
	}

	@Override
	protected String getAppTag() {
		return "";
	}

	public String getPageName() {
		return "Footprint";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any failure while building the exposure report is caught, so clr() below still runs.
		try{
			ArrayList exposeCount =  (ArrayList) valuesHelper.get("exposeCount");
			Map<String, String> propertyMap = new HashMap<>();
			// Produces text such as "[101, 102]". An id is added on every bind, so an item
			// scrolled back into view appears again.
			propertyMap.put("itemIds", Arrays.toString(exposeCount.toArray()));
			Utils.utExposeHit(getFullPageName(), "Expose_Footprint_Goods", propertyMap);
		}catch (Exception e){
			e.printStackTrace();
		}
		// Clears all flags and the id list once the report is sent.
		valuesHelper.clr();
	}

	private void findViews() {
		recyclerView = (TVRecyclerViewA) findViewById(R.id.recycler_view);
		errorView = (ErrorView) findViewById(R.id.error_view);
		// The network-error view is set up here but shown only when a page reply comes back null.
		errorView.setType(ErrorView.ErrViewType.NETWORK_ERR);
		errorView.setTvInfoNetwork("网络异常，请稍后");
	}
	/**
	 * mergedResponse accumulates every page received, and summation holds the header count. Both
	 * stay null until their first successful reply.
	 */
	GetFootMarkResponse mergedResponse;
	GetFootMarkSummationResponse summation;
	private void init() {
		// mergedResponse is still null here, so the first page is requested with end time 0. The
		// list is rebuilt when the reply arrives.
		requestFootMarkData(getEndTime());
		// Stable ids come from getItemId, which returns the position itself.
		tvrvaAdapter.setHasStableIds(true);
		recyclerView.setAdapter(tvrvaAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setFocusSearchRule(new TVRecyclerViewA.FocusSearchRule() {
			public View onFocusSearch(View newfocus, int direction, View old) {
				// Fires only when moving down finds no new target (null, or the same view) and
				// paging has ended. In that case the guess-like screen opens. The previous view is
				// returned in every case.
				if (direction == View.FOCUS_DOWN
						&& (old == null || newfocus == old)
						&& valuesHelper.has("no_more_items")) {
					Intent intent = new Intent();
					intent.setClassName(MyFootMarkActivity.this,
							"com.yunos.tvtaobao.newcart.ui.activity.GuessLikeActivity");
					intent.putExtra("guess_like_from", "home");

					startActivity(intent);
				}
				return old;
			}
		});

		recyclerView.setFocusPosListener(new TVRecyclerViewA.FocusPosListener() {
			public void onFocusAtPos(int position) {
				// Prefetch window: with 20 rows, focus at position 17 or later (20 - 3) asks for
				// the next page. No request is made while one is in flight or after paging has
				// ended.
				if (position >= tvrvaAdapter.getItemCount() - 3
						&& !valuesHelper.has("no_more_items")
						&& !valuesHelper.has("requestFootMarkData")) {
					requestFootMarkData(getEndTime());
				}
			}
		});

		// The view holder constructors read these pixel sizes, so they must be set before the
		// first holder is built.
		dp26 = getResources().getDimensionPixelSize(R.dimen.values_dp_26);
		dp3 = getResources().getDimensionPixelSize(R.dimen.values_dp_3);
		dp36 = getResources().getDimensionPixelSize(R.dimen.values_dp_36);
		dp44 = getResources().getDimensionPixelSize(R.dimen.values_dp_44);
		dp10 = getResources().getDimensionPixelSize(R.dimen.values_dp_10);
		dp156 = getResources().getDimensionPixelSize(R.dimen.values_dp_156);
		dp16 = getResources().getDimensionPixelSize(R.dimen.values_dp_16);
		dp50 = getResources().getDimensionPixelSize(R.dimen.values_dp_50);
		dp196 = getResources().getDimensionPixelSize(R.dimen.values_dp_196);
		dp144 = getResources().getDimensionPixelSize(R.dimen.values_dp_144);
		// Clipping is turned off here and on the parent, so focused items scaled to 1.07 and their
		// focus frames can draw past their bounds.
		recyclerView.setClipToPadding(false);
		recyclerView.setClipChildren(false);
		if (recyclerView.getParent() instanceof ViewGroup) {
			((ViewGroup)recyclerView.getParent()).setClipToPadding(false);
			((ViewGroup)recyclerView.getParent()).setClipChildren(false);
		}
	}

	private void requestFootMarkData(long endtime) {
		// The count is fetched only while summation is null and no count request is pending. After
		// a null reply summation stays null, so the next page call tries again.
		if (summation == null && !valuesHelper.has("requestFootMarkSummation")) {
			BusinessRequest.getBusinessRequest().requestFootMarkSummation(
					new RequestListener<GetFootMarkSummationResponse>() {
						@Override
						public void onRequestDone(
								GetFootMarkSummationResponse result,
								int errorCode, String errorMsg) {
							// The in-flight flag is cleared before the result is checked, so a
							// failed reply does not block later requests.
							valuesHelper.rmv("requestFootMarkSummation");
							if (result != null) {
								summation = result;
								tvrvaAdapter.reGenList();
							}
						}
					});
			valuesHelper.set("requestFootMarkSummation", "yes");
		}

		if (!valuesHelper.has("requestFootMarkData")) {
			BusinessRequest.getBusinessRequest().requestFootMarkData(endtime,
					new RequestListener<GetFootMarkResponse>() {

						@Override
						public void onRequestDone(GetFootMarkResponse result,
								int errorCode, String errorMsg) {
							valuesHelper.rmv("requestFootMarkData");

							// When this config key exists, every reply is treated as a failure so
							// the error view shows.
							if (RtEnv.cfgGet("test_showFMNetError") != null) {
								result = null;
							}

							if (result != null) {
								errorView.setVisibility(View.GONE);

								// The first page becomes the base object, and later pages are
								// merged into it.
								if (mergedResponse == null) {
									mergedResponse = result;
								} else {
									mergedResponse.merge(result);
								}

								// 超过31天也不去显示更多
								long now = System.currentTimeMillis();
								long thirtyOneDays = 1000L * 60 * 60 * 24 * 31;
								try {
									// Paging stops once the last end time is more than 31 days
									// before now; the value is compared with currentTimeMillis, so
									// it is read as epoch milliseconds. A parse failure leaves no
									// cursor for the next page, so it ends paging too.
									if (now - thirtyOneDays > Long
											.parseLong(mergedResponse
													.getLastEndTime())) {
										valuesHelper.set("no_more_items", "yes");
									}
								} catch (Exception e) {
									e.printStackTrace();
									valuesHelper.set("no_more_items", "yes");
								}

								// 本来就没有更多了
								if (!"true".equals(mergedResponse.getHasMore())) {
									valuesHelper.set("no_more_items", "yes");
								}

								// The list is rebuilt after the end flags are set, so the tail
								// rows reflect the final state.
								tvrvaAdapter.reGenList();
							} else {
								// On failure the flag is already cleared, so focus near the end
								// can trigger another request.
								errorView.setVisibility(View.VISIBLE);
							}
						}
					});
			valuesHelper.set("requestFootMarkData", "yes");
		}
	}

	private long getEndTime() {
		// For the first page the cursor is 0. After that, the last end time of the merged data is
		// parsed and used as the cursor for the next page.
		return mergedResponse != null ? Long.parseLong(mergedResponse
				.getLastEndTime()) : 0;
	}

	/**
	 * Flattens the footprint into dataList, a list of mixed objects. Each entry's class decides
	 * its row type: count header, date string, item row, guess-like or empty state.
	 */
	private class TVRVAAdapter extends RecyclerView.Adapter {

		public List<Object> dataList = new ArrayList<>();
		/**
		 * Number of goods per grid row.
		 */
		private int columnNum = 5;

		/**
		 * Rebuilds the whole list from scratch on every call, then refreshes all rows.
		 */
		private synchronized void reGenList() {
			dataList.clear();

			// When this config key exists, the empty state is forced: paging ends, the count
			// becomes "0" and all results are dropped.
			if (RtEnv.cfgGet("test_showFMEmpty") != null) {
				valuesHelper.set("no_more_items", "yes");
				if (summation != null) {
					summation.setResult("0");
				}
				if (mergedResponse != null) {
					mergedResponse.setResult(null);
				}
			}

			// The header is always the first row. An empty response object stands in until the
			// count arrives, and it renders as plain "足迹".
			if (summation != null) {
				dataList.add(summation);
			} else {
				dataList.add(new GetFootMarkSummationResponse());
			}

			if (mergedResponse != null) {
				for (int i = 0; mergedResponse.getResult() != null
						&& i < mergedResponse.getResult().size(); i++) {
					GetFootMarkResponse.Result im = mergedResponse.getResult()
							.get(i);
					if (im != null) {
						dataList.add(im.getDate());
						// Row indexes start at 1 within each date. For example, 12 items become
						// rows of 5, 5 and 2 with indexes 1, 2 and 3.
						int tmpRowIndex = 1;
						for (int j = 0; im.getDataList() != null
								&& j < im.getDataList().size(); j += columnNum) {
							int tmpLength = Math.min(columnNum,
									im.getDataList().size() - j);
							dataList.add(new FlatItemsVHData(tmpRowIndex, im
									.getDataList().subList(j, j + tmpLength)));


							// When this config key exists, the first item of each row gets an
							// invalid picture string.
							if (RtEnv.cfgGet("test_showImgLoadFailedAt0") != null && im
									.getDataList().get(j) instanceof GetFootMarkResponse.DataItem) {
								((GetFootMarkResponse.DataItem)im
										.getDataList().get(j)).setPic("???");
							}

							tmpRowIndex++;
						}
					}

					// When this config key exists, only the first date group is listed.
					if (RtEnv.cfgGet("test_showOnlyOneItem") != null) {
						break;
					}
				}
			}



			 // The empty-state row is added only after paging has ended with no results at all.
			 if (valuesHelper.has("no_more_items")
			 && (mergedResponse.getResult() == null ||
			 mergedResponse.getResult().isEmpty())) {
			 dataList.add(new NoFootMarkItem());
			 }

			// The guess-like row goes last whenever paging has ended, including after the empty
			// state.
			if (valuesHelper.has("no_more_items")) {
				dataList.add(new GuessLikeItem());
			}

			notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(
				ViewGroup viewGroup, int viewType) {
			// Type codes match getItemViewType: 1 header, 2 date, 3 item row, 4 guess-like, 5
			// empty state.
			return viewType == 1 ? new SummationVH()
					: viewType == 2 ? new DateVH()
							: viewType == 3 ? new FlatItemsVH()
									: viewType == 4 ? new GuessLikeVH()
											: viewType == 5 ? new NoFootMarkVH()
													: null;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
				int position) {
			Object itemData = dataList.get(position);
			if (viewHolder instanceof SummationVH) {
				((SummationVH) viewHolder).inflateWith(itemData);
			} else if (viewHolder instanceof DateVH) {
				((DateVH) viewHolder).inflateWith(itemData);
			} else if (viewHolder instanceof FlatItemsVH) {
				((FlatItemsVH) viewHolder).inflateWith(itemData, position);
			} else if (viewHolder instanceof GuessLikeVH) {
				((GuessLikeVH) viewHolder).inflateWith(itemData);
			} else if (viewHolder instanceof NoFootMarkVH) {
				((NoFootMarkVH) viewHolder).inflateWith(itemData);
			}
		}

		public int getItemViewType(int position) {
			Object itemData = dataList.get(position);
			// Date headers are the only String entries, so any String maps to type 2.
			return itemData instanceof GetFootMarkSummationResponse ? 1
					: itemData instanceof String ? 2
							: itemData instanceof FlatItemsVHData ? 3
									: itemData instanceof GuessLikeItem ? 4
											: itemData instanceof NoFootMarkItem ? 5
													: super.getItemViewType(position);
		}

		public long getItemId(int position) {
			// Ids equal positions, so a slot keeps the same id across rebuilds even when its
			// content changes.
			return position;

		}

		@Override
		public int getItemCount() {
			return dataList.size();
		}
	}

	int dp26;
	int dp3;
	int dp36;
	int dp44;
	int dp10;
	int dp156;
	int dp16;
	int dp50;
	int dp196;
	int dp144;

	private class SummationVH extends RecyclerView.ViewHolder {
		public SummationVH() {
			super(new FootMarkSummationItemView(MyFootMarkActivity.this));
			TVRecyclerViewA.LayoutParams layoutParams = new TVRecyclerViewA.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					TVRecyclerViewA.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(dp3, dp26, 0, 0);
			itemView.setLayoutParams(layoutParams);
		}

		public void inflateWith(Object object) {
			if (object instanceof GetFootMarkSummationResponse) {
				// Shows "足迹（N）" when the count text is non-empty, otherwise just "足迹".
				if (!TextUtils.isEmpty(((GetFootMarkSummationResponse) object)
						.getResult())) {
					((FootMarkSummationItemView) itemView)
							.setText("足迹（"
									+ ((GetFootMarkSummationResponse) object)
											.getResult() + "）");
				} else {
					((FootMarkSummationItemView) itemView).setText("足迹");
				}
			}
		}
	}

	private class DateVH extends RecyclerView.ViewHolder {
		public DateVH() {
			super(new FootMarkDateItemView(MyFootMarkActivity.this));
			TVRecyclerViewA.LayoutParams layoutParams = new TVRecyclerViewA.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					TVRecyclerViewA.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(dp3, dp36, 0, 0);
			itemView.setLayoutParams(layoutParams);
		}

		public void inflateWith(Object object) {
			if (object instanceof String) {
				String data = "";
				try {
					// Parses yyyy-MM-dd. Date.getYear counts from 1900 and getMonth starts at 0,
					// which is why 1900 and 1 are added. Dates in the current year drop the year
					// part. A parse failure leaves the text empty.
					Date d = new SimpleDateFormat("yyyy-MM-dd")
							.parse(object + "");
					Date now = new Date();
					if (now.getYear() == d.getYear()) {
						data = (d.getMonth() + 1) + "月" + d.getDate() + "日";
					} else {
						data = (d.getYear() + 1900) + "年" + (d.getMonth() + 1)
								+ "月" + d.getDate() + "日";
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				((FootMarkDateItemView) itemView).setText(data);
			}
		}
	}

	/**
	 * One grid row of goods. Its child item views are reused on rebind and filled in place.
	 */
	private class FlatItemsVH extends RecyclerView.ViewHolder {
		public FlatItemsVH() {
			super(new AutoAdjustGridLayout(MyFootMarkActivity.this));
			TVRecyclerViewA.LayoutParams layoutParams = new TVRecyclerViewA.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			layoutParams.setMargins(0, dp10, 0, 0);

			itemView.setLayoutParams(layoutParams);
		}

		public void inflateWith(Object object, int position) {
			if (object instanceof FlatItemsVHData) {
				// The first row under a date sits closer to the date header (dp10) than later rows
				// (dp44).
				if (((FlatItemsVHData) object).rowIndex == 1) {
					RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView
							.getLayoutParams();
					lp.setMargins(0, dp10, 0, 0);
					itemView.setLayoutParams(lp);
				} else {
					RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView
							.getLayoutParams();
					lp.setMargins(0, dp44, 0, 0);
					itemView.setLayoutParams(lp);
				}

				Object data = ((FlatItemsVHData) object).data;
				if (data instanceof List) {
					for (int i = 0; i < ((List) data).size(); i++) {
						Object tmp = ((List) data).get(i);

						if (tmp instanceof GetFootMarkResponse.DataItem) {
							final GetFootMarkResponse.DataItem dataItem = (GetFootMarkResponse.DataItem) tmp;

							FootMarkItemView tmpView = null;
							// ViewGroup.getChildAt returns null past the last child, so a new item
							// view is built and appended. A failed cast is caught and also leads
							// to a new view.
							try {
								tmpView = (FootMarkItemView) ((AutoAdjustGridLayout) itemView)
										.getChildAt(i);
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (tmpView == null) {
								tmpView = new FootMarkItemView(itemView
										.getContext());
								((AutoAdjustGridLayout) itemView)
										.addView(tmpView);

								// Only items bound into a newly created child get a number from
								// the counter.
								dataItem.setPosition(itemPosition);
								itemPosition++;
							}

							final FootMarkItemView footMarkItemView = tmpView;

							// The tag text is shown only when a reason is present; otherwise the
							// tag is hidden.
							if (!TextUtils.isEmpty(dataItem.getReason())) {
								footMarkItemView.getEssenceFootMarkItem()
										.getGoodTag()
										.setText(dataItem.getReason());
								footMarkItemView.getEssenceFootMarkItem()
										.getGoodTag().setVisibility(View.VISIBLE);
							} else {
								footMarkItemView.getEssenceFootMarkItem()
										.getGoodTag().setVisibility(View.GONE);
							}
							String originUrl = dataItem.getPic();
							// Once the bitmap loads, the image gets a white background and the
							// bitmap is set directly.
							MImageLoader.getInstance().displayImage(itemView.getContext(), originUrl,
									new BitmapImageViewTarget(
											footMarkItemView
													.getEssenceFootMarkItem()
													.getGoodImg()) {
										@Override
										public void onResourceReady(
												@NonNull Bitmap resource,
												@Nullable Transition<? super Bitmap> transition) {
											super.onResourceReady(resource,
													transition);
											try {
												footMarkItemView
														.getEssenceFootMarkItem()
														.getGoodImg()
														.setBackgroundColor(
																Color.WHITE);
												footMarkItemView
														.getEssenceFootMarkItem()
														.getGoodImg()
														.setImageBitmap(
																resource);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									});

							// The price is shown with a yen sign in front.
							footMarkItemView.getEssenceFootMarkItem()
									.getGoodPrice()
									.setText(" \u00a5 " + dataItem.getUmpPrice());
							// When this env key exists, the card uses the normal draw way;
							// otherwise it uses poor.
							if(RtEnv.get("test_footMarkItemViewDrawWayNormal") != null){
								footMarkItemView.getEssenceFootMarkItem().setDrawWay(SimpleCardView.DrawWay.normal);
							}else{
								footMarkItemView.getEssenceFootMarkItem().setDrawWay(SimpleCardView.DrawWay.poor);
							}
							footMarkItemView.setVisibility(View.VISIBLE);
							// The id list is created on first use, and every bind appends the
							// item's id for the exposure report in onDestroy.
							if(!valuesHelper.has("exposeCount")){
								valuesHelper.set("exposeCount",new ArrayList<>());
							}
							((ArrayList)valuesHelper.get("exposeCount")).add(dataItem.getId());
							footMarkItemView
									.getEssenceFootMarkItem()
									.setOnClickListener(
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													// Opens the detail screen for this item, tags the
													// options channel, passes the spm with the stamped
													// position to the next page, and reports the click
													// with the same spm.
													String itemNumId = dataItem
															.getId();
													Intent intent = new Intent();
													intent.setClassName(
															MyFootMarkActivity.this,
															"com.yunos.tvtaobao.detailbundle.activity.NewDetailActivity");
													intent.putExtra("itemId",
															itemNumId);

													startActivity(intent);

													TvOptionsConfig
															.setTvOptionsChannel(TvOptionsChannel.FOOT_MARK);
													Utils.updateNextPageProperties("a2o0j.13825975.itemlist.d"
															+ dataItem
																	.getPosition());
                                                    Map<String, String> p = new HashMap<>();
                                                    p.put("itemId", itemNumId);
                                                    p.put("spm", "a2o0j.13825975.itemlist.d"
                                                            + dataItem.getPosition());
													Utils.utControlHit(getFullPageName(),
                                                            "Click_Footprint_Goods", p);
												}
											});

							footMarkItemView
									.getEssenceFootMarkItem()
									.getFocusChangeDispatcher()
									.setListener(
											new BaseFocusFrame.ExtFocusChangeListener() {
												public void onFocusChanged(
														boolean hasFocus,
														int direction,
														@Nullable Rect nextRect,
														View nextView) {
													// A focused item gets the select frame and grows to
													// 1.07; losing focus removes the frame and restores
													// scale 1.
													if (hasFocus) {
														footMarkItemView.getFocusFrameHelper().setFocusDrawable(getResources().getDrawable(R.drawable.bg_item_select));
														footMarkItemView.setScaleX(1.07f);
														footMarkItemView.setScaleY(1.07f);
													} else {
														footMarkItemView.getFocusFrameHelper().setFocusDrawable(null);
														footMarkItemView.setScaleX(1f);
														footMarkItemView.setScaleY(1f);
													}

													footMarkItemView.getFocusFrameHelper().setShowFocus(hasFocus);
												}
											});
						}
					}

					// Hides extra children when this row has fewer items than the reused grid. For
					// example, a row of 2 in a grid with 5 children hides the last 3. Visible
					// children are shown again on rebind.
					for (int i = ((List) data).size(); i < ((AutoAdjustGridLayout) itemView)
							.getChildCount(); i++) {
						((AutoAdjustGridLayout) itemView).getChildAt(i)
								.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * rowIndex is 1-based within a date group; data is the slice of items for this row.
	 */
	private class FlatItemsVHData {
		public FlatItemsVHData(int rowIndex, Object data) {
			this.rowIndex = rowIndex;
			this.data = data;
		}

		int rowIndex;
		Object data;
	}

	private class GuessLikeVH extends RecyclerView.ViewHolder {
		public GuessLikeVH() {
			super(new ImageView(MyFootMarkActivity.this) {
				@Override
				protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
					super.onLayout(changed, left, top, right, bottom);
					// If the image ends above the parent's bottom, the gap is added to its top
					// margin to push it down. For example, with a parent of 1080, bottom 800 and
					// bottom margin 16, the top margin grows by 264.
					if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
						ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
						if (bottom + layoutParams.bottomMargin < ((ViewGroup)getParent()).getHeight()) {
							int dh = ((ViewGroup)getParent()).getHeight() - (layoutParams.bottomMargin + bottom);
							layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + dh, layoutParams.rightMargin, layoutParams.bottomMargin);
							setLayoutParams(layoutParams);
						}
					}
				}
			});
            ((ImageView) itemView).setAdjustViewBounds(true);
			TVRecyclerViewA.LayoutParams layoutParams = new TVRecyclerViewA.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
                    dp50);
			// The row is dp50 tall, with dp156 of space above it and dp16 below.
			layoutParams.setMargins(0, dp156, 0, dp16);
			itemView.setLayoutParams(layoutParams);
		}

		public void inflateWith(Object object) {
			if (object instanceof GuessLikeItem) {
				((ImageView) itemView)
						.setImageResource(R.drawable.foot_mark_guess_like);
			}
		}
	}

	private class GuessLikeItem {
	}

	private class NoFootMarkVH extends RecyclerView.ViewHolder {
		public NoFootMarkVH() {
			super(new LinearLayout(MyFootMarkActivity.this));
			((LinearLayout) itemView).setOrientation(LinearLayout.VERTICAL);
			((LinearLayout) itemView).setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			TVRecyclerViewA.LayoutParams layoutParams = new TVRecyclerViewA.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, dp196, 0, dp144);
			itemView.setLayoutParams(layoutParams);
		}

		public void inflateWith(Object data) {
			if (data instanceof NoFootMarkItem) {
				((LinearLayout) itemView).removeAllViews();

				TextView tipTV = new TextView(MyFootMarkActivity.this);
				tipTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources()
								.getDimensionPixelSize(R.dimen.values_dp_36));
				tipTV.setTextColor(Color.WHITE);
				// The main tip is focusable, so the empty row can hold focus.
				tipTV.setFocusable(true);
				tipTV.setText("好久没来逛逛了");
				((LinearLayout) itemView).addView(tipTV,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));

				TextView subTipTV = new TextView(MyFootMarkActivity.this);
				subTipTV.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources()
								.getDimensionPixelSize(R.dimen.values_dp_24));
				subTipTV.setTextColor(Color.parseColor("#9b9b9b"));
				subTipTV.setText("“ 没事儿就逛逛，才能发现心仪的宝贝哦～”");
				((LinearLayout) itemView).addView(subTipTV,
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
	}

	private class NoFootMarkItem {
	}
}
