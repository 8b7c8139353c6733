/*
 * Builds the account screen and acts as the view its presenter writes to. onCreateView inflates
 * the layout, wires the tiles and the logistics flipper, and creates the presenter before
 * returning the root, so a click on the flipper always finds it set. refresh starts loading by
 * asking the presenter for the all-orders count and the banner. The presenter then calls the set
 * and init methods, and each one writes to one tile or widget kept in the fields. Clicking the
 * card the flipper shows asks the presenter for that package's detail, which comes back through
 * setSingleLogistics as a dialog.
 */
package com.yunos.tvtaobao.biz.mytaobao;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.yunos.tv.core.common.GlideManager;
import com.yunos.tv.core.common.User;
import com.yunos.tvtaobao.biz.activity.BaseActivity;
import com.yunos.tvtaobao.biz.request.bo.BannerBo;
import com.yunos.tvtaobao.biz.request.bo.OrderListLogistics;
import com.yunos.tvtaobao.biz.request.bo.OrderModule;
import com.yunos.tvtaobao.biz.request.bo.PackageItem;
import com.yunos.tvtaobao.biz.request.bo.TaobaoPointCheckinStatusBo;
import com.yunos.tvtaobao.biz.request.bo.TransitList;
import com.yunos.tvtaobao.mytaobao.R;
import com.yunos.tvtaobao.mytaobao.activity.MyFollowActivity;
import com.yunos.tvtaobao.mytaobao.activity.MyFootMarkActivity;
import com.yunos.tvtaobao.mytaobao.contract.MyTaoBaoContract;
import com.yunos.tvtaobao.mytaobao.model.MyTaoBaoModel;
import com.yunos.tvtaobao.mytaobao.presenter.MyTaoBaoPresenter;
import com.yunos.tvtaobao.mytaobao.pts.PtsActivity;
import com.yunos.tvtaobao.mytaobao.view.CustomScrollView;
import com.yunos.tvtaobao.mytaobao.view.ItemLayoutForNewMyTaobao;
import com.yunos.tvtaobao.mytaobao.view.ItemLogisticsView;
import com.yunos.tvtaobao.mytaobao.view.LogisticsDialog;
import com.yunos.tvtaobao.mytaobao.view.PointsDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The account page: order, cart, points, collection and follow tiles with their counts, the
 * banner, and the logistics of the orders on their way, as the presenter hands them over.
 */
public class NewMyTaobaoSuperLegoFragment extends Fragment implements MyTaoBaoContract.View {
    /**
     * Set in onCreateView and used by refresh, the flipper click and setOrderCount, so none of
     * them may run before onCreateView.
     */
    MyTaoBaoPresenter presenter;
    private TextView tvAccount;
    private ImageView ivBanner;
    private ViewFlipper vfLogistics;
    /**
     * These are the tiles that later callbacks rewrite. The card bag, points exchange, footprint
     * and address tiles are wired in onCreateView but not kept.
     */
    private ItemLayoutForNewMyTaobao itemOrderAll;
    private ItemLayoutForNewMyTaobao itemWaitPay;
    private ItemLayoutForNewMyTaobao itemCart;
    private ItemLayoutForNewMyTaobao itemPoints;
    private ItemLayoutForNewMyTaobao itemCollection;
    private ItemLayoutForNewMyTaobao itemFollow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_mytaobao, container, false);
        ((CustomScrollView) root.findViewById(R.id.sv_mytaobao)).setParent((ConstraintLayout) root);
        tvAccount = root.findViewById(R.id.tv_account);
        ivBanner = root.findViewById(R.id.iv_banner);
        vfLogistics = root.findViewById(R.id.vf_logistics);
        // Only the points, follow and footprint tiles get a page to open; the others get the focus
        // styling alone.
        itemOrderAll = tile(root, R.id.item_order_all, null);
        itemWaitPay = tile(root, R.id.item_order_wait_for_pay, null);
        itemCart = tile(root, R.id.item_cart, null);
        itemPoints = tile(root, R.id.item_points, PtsActivity.class);
        tile(root, R.id.item_card_bag, null);
        tile(root, R.id.item_points_exchange, null);
        itemCollection = tile(root, R.id.item_collection, null);
        itemFollow = tile(root, R.id.item_follow, MyFollowActivity.class);
        tile(root, R.id.item_footprint, MyFootMarkActivity.class);
        tile(root, R.id.item_address, null);
        vfLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentView returns the card on screen at the moment of the click, so the
                // detail requested matches what the user sees. With no cards it returns null and
                // the click does nothing.
                ItemLogisticsView shown = (ItemLogisticsView) vfLogistics.getCurrentView();
                if (shown != null) {
                    presenter.getSingleLogisticsInfo(shown.getOrderId(), shown.getMailNo());
                }
            }
        });
        // The activity is held weakly, so the presenter does not keep a finished activity alive.
        // The cast requires the host to be a BaseActivity.
        presenter = new MyTaoBaoPresenter(new WeakReference<BaseActivity>((BaseActivity) getActivity()),
                new MyTaoBaoModel(getActivity()), this);
        return root;
    }

    /** A tile shows its focus through setFocusStatus and, with a page, opens it. */
    private ItemLayoutForNewMyTaobao tile(View root, int id, final Class<?> page) {
        ItemLayoutForNewMyTaobao tile = root.findViewById(id);
        // Each tile starts in its unfocused look before any focus event fires.
        tile.setFocusStatus(tile, false);
        // The view handed to the listener is the tile itself, so the cast inside always holds.
        tile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((ItemLayoutForNewMyTaobao) v).setFocusStatus(v, hasFocus);
            }
        });
        // A null page leaves the tile without a click listener, so this method gives it nothing to
        // do on click.
        if (page != null) {
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), page));
                }
            });
        }
        return tile;
    }

    /** Loads the page; when the login was cancelled, closes it instead. */
    public void refresh(boolean loginCanceled) {
        // A cancelled login finishes the host activity and loads nothing.
        if (loginCanceled) {
            getActivity().finish();
            return;
        }
        // Only these two loads start here; the other setters run when the presenter calls them.
        presenter.getOrderCount("all");
        presenter.getBanner();
    }

    @Override
    public void initLogistics(OrderModule module) {
        // Stopping and clearing first means a repeated call replaces the cards instead of adding
        // to the old ones.
        vfLogistics.stopFlipping();
        vfLogistics.removeAllViews();
        List<OrderListLogistics> list = module == null ? null : module.getLogisticsList();
        // A null module, a null list and an empty list all hide the flipper, so no blank card is
        // ever shown.
        if (list == null || list.isEmpty()) {
            vfLogistics.setVisibility(View.GONE);
            return;
        }
        for (OrderListLogistics logistics : list) {
            ItemLogisticsView item = new ItemLogisticsView(getActivity());
            // The ids stay on the card so the click listener can ask for this package's detail
            // later.
            item.setOrderId(logistics.getOrderId());
            item.setMailNo(logistics.getMailNo());
            item.tvItemLogisticsStatus.setText(logistics.getLogisticStatusDesc2());
            List<PackageItem> goods = logistics.getPackageItemList();
            if (goods != null && !goods.isEmpty()) {
                // Only the first good's picture is loaded; a package with no goods gets no picture
                // call.
                GlideManager.get().displayImage(getActivity(), goods.get(0).getItemPic(), item.ivLogistics);
            }
            List<TransitList> steps = logistics.getTransitList();
            if (steps != null && !steps.isEmpty()) {
                // The last element of the list is the step shown. For example, with three steps,
                // index 2 gives the time and message.
                TransitList latest = steps.get(steps.size() - 1);
                item.tvItemLogisticsTime.setText(latest.getTime());
                item.tvItemLogisticsInfo.setText(latest.getMessage());
            }
            vfLogistics.addView(item);
        }
        vfLogistics.setVisibility(View.VISIBLE);
        // One card is shown without flipping; flipping starts only with two or more cards.
        if (list.size() > 1) {
            vfLogistics.startFlipping();
        }
    }

    @Override
    public void setSingleLogistics(OrderListLogistics orderListLogistics) {
        // Each answer creates a new dialog that receives the package as it arrived.
        new LogisticsDialog(getActivity()).setData(orderListLogistics);
    }

    @Override
    public void initAccount() {
        tvAccount.setText(User.getNick());
    }

    @Override
    public void setCartCount(int count, String pic) {
        itemCart.setTvTitle(String.valueOf(count), false);
        // The subtitle depends on the count: 3 selects mytaobao_cart and 0 selects
        // mytaobao_cart_empty. setIvItemPic receives both the count and the picture.
        itemCart.setTvSubTitle(getString(count > 0 ? R.string.mytaobao_cart : R.string.mytaobao_cart_empty));
        itemCart.setIvItemPic(count, pic);
    }

    @Override
    public void setSignPointsStatus(boolean needSignPoints, TaobaoPointCheckinStatusBo status) {
        // A null status changes nothing: the sign-days text stays as it was and no dialog opens.
        if (status == null) {
            return;
        }
        // days is the format argument of the string resource.
        itemPoints.setTvPointsSign(getString(R.string.ytsdk_all_taobao_point_sign_days, status.getDays()));
        // The dialog opens only when a check-in is needed; otherwise only the day count changes.
        if (needSignPoints) {
            PointsDialog dialog = new PointsDialog(getActivity());
            dialog.setSignPointsResult(status);
            dialog.show();
        }
    }

    @Override
    public void setOrderCount(String orderType, String count) {
        // The literal "all" must match the tab code that refresh sends. Any type other than "all"
        // or the wait-pay code is ignored.
        if ("all".equals(orderType)) {
            itemOrderAll.setTvTitle(count, false);
        } else if (presenter.ORDER_TABCODE_WAIT_PAY.equals(orderType)) {
            itemWaitPay.setTvTitle(count, false);
        }
    }

    @Override
    public void setBanner(BannerBo bannerBo) {
        // The banner is made visible before its picture starts loading.
        ivBanner.setVisibility(View.VISIBLE);
        GlideManager.get().displayImage(getActivity(), bannerBo.getPic(), ivBanner);
    }

    @Override
    public void setPointsCount(String points) {
        // Points is the only tile whose setTvTitle receives true.
        itemPoints.setTvTitle(points, true);
    }

    @Override
    public void setCollectCount(String count) {
        itemCollection.setTvTitle(count, false);
    }

    @Override
    public void setFollowCount(String count) {
        itemFollow.setTvTitle(count, false);
    }

    @Override
    public void showPointsSigned() {
        // Replaces the sign-days text with the plain signed string.
        itemPoints.setTvPointsSign(getString(R.string.ytsdk_all_taobao_point_sign));
    }

    @Override
    public void showErrorPointsSigned(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
