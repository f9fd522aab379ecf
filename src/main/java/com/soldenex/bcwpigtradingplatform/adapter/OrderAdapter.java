/*
 * Binds each Order into one row of an order list, showing the department, goods, weight, money,
 * head count and a status badge. The order status code picks both the badge and which of six
 * action buttons show, and three of those buttons also need the stored identity type to be "2".
 * Most buttons open another activity with the order's fields as intent extras. The cancel button
 * instead posts a request to the server and, on success, drops the order from the adapter's list
 * and broadcasts an OrderMessageEvent on EventBus.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.callback.OrderMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.activity.AssociateColumnActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.BalancePaymentActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.EarnestActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderDetailActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderSubmitActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderUploadRemarkActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Order;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    /**
     * Shared user settings read during binding and clicks: the token and URL token suffix for the
     * cancel request, and the identity type that gates the payment and association buttons.
     */
    final UserSharedprefenceUtil userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

    public OrderAdapter(List<Order> data) {
        super(R.layout.item_order, data);
    }


    /**
     * All listeners set here capture the bound Order, so a click always acts on the order shown in
     * that row at its last binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, Order order) {
        // The position is captured at bind time.
        final int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_deptname, order.getDeptName());
        // The title joins the breed label with the average weight ("均重") in jin ("斤").
        // getOneWeight must hold a numeric string, because Double.parseDouble throws on null or
        // unparsable text.
        helper.setText(R.id.tv_title, order.getGoodsBreed_v() + "  均重" + ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getOneWeight())) + "斤");
        helper.setText(R.id.tv_time, order.getOrderTime());

        // Completed orders (status "40", per the switch below) show the collected money and
        // delivered head count. Every other status shows the predicted money and confirmed head
        // count.
        if ("40".equals(order.getOrderStatus())) {
            // The collected money goes through NullUtil.nullToStr0 before parsing and is always
            // printed. The other money and count fields are parsed only after NullUtil.isNotNull
            // passes.
            helper.setText(R.id.tv_money, "￥" + ConvertUtil.doubleToStr00(Double.parseDouble(NullUtil.nullToStr0(order.getCollectMoney()))));
            if (NullUtil.isNotNull(order.getDeliveryNum())) {
                helper.setText(R.id.tv_num, ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getDeliveryNum())) + "头");
            } else {
                // Writing an empty string clears text left behind when a recycled row last showed
                // another order.
                helper.setText(R.id.tv_num, "");
            }
        } else {
            if (NullUtil.isNotNull(order.getPredictMoney())) {
                helper.setText(R.id.tv_money, "￥" + ConvertUtil.doubleToStr00(Double.parseDouble(order.getPredictMoney())));
            } else {
                helper.setText(R.id.tv_money, "");
            }
            if (NullUtil.isNotNull(order.getConfirmNum())) {
                helper.setText(R.id.tv_num, ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getConfirmNum())) + "头");
            } else {
                helper.setText(R.id.tv_num, "");
            }
        }
        // Only the first photo from the parsed goods image string is loaded into the thumbnail.
        List<String> list = MyUtil.strToPhotos(order.getGoodsImgs());
        ImageView imgGoods = helper.getView(R.id.img);
        if (NullUtil.isNotNull(list)) {
            Glide.with(mContext).load(list.get(0)).into(imgGoods);
        }

        //删除订单
        TextView tvDelete = helper.getView(R.id.tv_shanchudingdan);
        //修改订单
        TextView tvModify = helper.getView(R.id.tv_xiugaidingdan);
        //修改备注
        TextView tvRemark = helper.getView(R.id.tv_xiugaibeizhu);
        //付定金
        TextView tvEarnest = helper.getView(R.id.tv_fudingjin);
        //付尾款
        TextView tvBalance = helper.getView(R.id.tv_fuweikuan);
        //关联出栏单
        TextView tvAssociate = helper.getView(R.id.tv_guanlianchulandan);
        //订单状态
        ImageView imgStatus = helper.getView(R.id.img_status);

        // Each status branch sets the visibility of all six buttons, so a recycled row keeps no
        // buttons from its previous order. For example, status "20" with identity "2" shows only
        // the remark and earnest buttons.
        switch (order.getOrderStatus()) {
            case "10":
                //待确定
                Glide.with(mContext).load(R.mipmap.ic_older_daiqueding).into(imgStatus);
                tvDelete.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.VISIBLE);

                tvRemark.setVisibility(View.GONE);
                tvEarnest.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                tvAssociate.setVisibility(View.GONE);
                break;
            case "20":
                //待付定金
                Glide.with(mContext).load(R.mipmap.ic_older_daifudingjin).into(imgStatus);
                tvDelete.setVisibility(View.GONE);
                tvModify.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);
                // Only identity type "2" may pay the deposit; every other identity sees the remark
                // button alone.
                if ("2".equals(userSharedprefenceUtil.getIdentityType())) {
                    tvEarnest.setVisibility(View.VISIBLE);
                } else {
                    tvEarnest.setVisibility(View.GONE);
                }

                tvBalance.setVisibility(View.GONE);
                tvAssociate.setVisibility(View.GONE);
                break;
            case "30":
                //待付尾款
                Glide.with(mContext).load(R.mipmap.ic_older_daifuweikuan).into(imgStatus);
                tvDelete.setVisibility(View.GONE);
                tvModify.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);
                tvEarnest.setVisibility(View.GONE);
                // The balance and associate buttons appear together, and both need identity type
                // "2".
                if ("2".equals(userSharedprefenceUtil.getIdentityType())) {
                    tvBalance.setVisibility(View.VISIBLE);
                    tvAssociate.setVisibility(View.VISIBLE);
                } else {
                    tvBalance.setVisibility(View.GONE);
                    tvAssociate.setVisibility(View.GONE);
                }

                break;
            case "40":
                //已完成
                Glide.with(mContext).load(R.mipmap.ic_older_yiwancheng).into(imgStatus);
                tvDelete.setVisibility(View.GONE);
                tvModify.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
                tvEarnest.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                // For completed orders, associate shows only when a sale result number exists,
                // because the associate click forwards that number for non-"30" orders.
                if ("2".equals(userSharedprefenceUtil.getIdentityType()) && NullUtil.isNotNull(order.getSaleResultNum())) {
                    tvAssociate.setVisibility(View.VISIBLE);
                } else {
                    tvAssociate.setVisibility(View.GONE);
                }
                break;
            case "50":
                //已取消
                Glide.with(mContext).load(R.mipmap.ic_older_yiquxiao).into(imgStatus);
                tvDelete.setVisibility(View.GONE);
                tvModify.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
                tvEarnest.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                tvAssociate.setVisibility(View.GONE);
                break;
            case "60":
                //待审核
                Glide.with(mContext).load(R.mipmap.ic_older_daishenhe).into(imgStatus);
                tvDelete.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.GONE);
                tvRemark.setVisibility(View.GONE);
                tvEarnest.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                tvAssociate.setVisibility(View.GONE);
                break;
        }

        //删除订单
        tvDelete.setOnClickListener(v -> new XPopup.Builder(mContext)
                .navigationBarColor(mContext.getResources().getColor(R.color.maincolor))
                .hasBlurBg(true)
                .asConfirm("取消订单", "您确定要取消该订单吗？", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The progress dialog opened here is closed in both onSuccess and
                                // onError, so every response path closes it.
                                MProgressDialog.showProgress(mContext, "取消订单中...");
                                Map<String, String> hashMap = new HashMap<>();
                                // The token travels both in the JSON body and in the suffix from
                                // getUrlTokenStr appended to the URL.
                                hashMap.put("token", userSharedprefenceUtil.getToken());
                                hashMap.put("orderId", order.getOrderId());
                                JSONObject jsonObject = new JSONObject(hashMap);
                                // Inside the anonymous listener, `this` is the OnConfirmListener,
                                // so that object becomes the request tag.
                                PostRequest<HttpResultBean> httpResultBeanPostRequest = OkGo.<HttpResultBean>post("https://api.example/prod-api/app/order/deleteOrderView" + userSharedprefenceUtil.getUrlTokenStr()).tag(this);
                                httpResultBeanPostRequest.upJson(jsonObject).execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                                    @Override
                                    public void onSuccess(Response<HttpResultBean> response) {
                                        HttpResultBean body = response.body();
                                        // CheckHttpCodeUtil decides success from the body's code
                                        // and message. On failure, the list stays unchanged and no
                                        // event is posted.
                                        if (CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg())) {
                                            ToastUtil.showSuccess(mContext, "订单取消成功！");
                                            // This order's row is removed, wherever it stands now.
                                            // notifyDataSetChanged rebinds every row, so the
                                            // remaining rows capture fresh positions.
                                            getData().remove(order);
                                            notifyDataSetChanged();

                                            // Broadcasts "50", the same code the switch treats as
                                            // cancelled, to any EventBus subscribers.
                                            EventBus.getDefault().post(new OrderMessageEvent("50"));
                                        }

                                        // Runs whether or not the code check passed.
                                        MProgressDialog.dismissProgress();
                                    }

                                    @Override
                                    public void onError(Response<HttpResultBean> response) {
                                        super.onError(response);
                                        ToastUtil.showError(mContext, "连接出错");
                                        MProgressDialog.dismissProgress();
                                    }
                                });
                            }
                        }, null, false)
                .show());

        //修改订单
        tvModify.setOnClickListener(v -> {
            // Reopens the submit screen in edit mode ("pagetype" = "change", "goodsViewFrom" = 2),
            // seeded with the order's remark, goods, record, confirmed count and id. Extras are
            // looked up by key string, so these keys must match what the receiving activity reads.
            Intent intent = new Intent(mContext, OrderSubmitActivity.class);
            intent.putExtra("remark", order.getRemark());
            intent.putExtra("goodsId", order.getGoodsId());
            intent.putExtra("recordId", order.getRecordId());

            intent.putExtra("goodsViewFrom", 2);
            intent.putExtra("pagetype", "change");
            intent.putExtra("intentConfirmNum", order.getConfirmNum());
            intent.putExtra("intentOrderId", order.getOrderId());
            mContext.startActivity(intent);
        });

        //修改备注
        tvRemark.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OrderUploadRemarkActivity.class);
            // Putting the whole Order as an extra compiles only because Order is Serializable or
            // Parcelable. The individual fields follow as separate extras.
            intent.putExtra("data", order);
            intent.putExtra("remark", order.getRemark());
            intent.putExtra("goodsId", order.getGoodsId());
            intent.putExtra("recordId", order.getRecordId());
            intent.putExtra("intentConfirmNum", order.getConfirmNum());
            intent.putExtra("intentConfirmOneWeight", order.getConfirmOneWeight());
            intent.putExtra("intentOrderId", order.getOrderId());
            intent.putExtra("intentPredictMoney", order.getPredictMoney());
            intent.putExtra("intentConfirmUnitPrice", order.getConfirmUnitPrice());

            mContext.startActivity(intent);
        });

        //付定金
        tvEarnest.setOnClickListener(v -> {
            // The deposit and balance screens receive only the order id.
            Intent intent = new Intent(mContext, EarnestActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            mContext.startActivity(intent);
        });

        //付尾款
        tvBalance.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BalancePaymentActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            mContext.startActivity(intent);
        });

        //关联出栏单
        tvAssociate.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AssociateColumnActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            // A pending-balance order ("30") opens the associate screen with type "1". Any other
            // status sends type "2" plus the sale result number. Given the visibility rules above,
            // that in practice means a completed "40" order.
            if ("30".equals(order.getOrderStatus())) {
                intent.putExtra("type", "1");
            } else {
                intent.putExtra("type", "2");
                intent.putExtra("saleResultNum", order.getSaleResultNum());
            }
            mContext.startActivity(intent);
        });

        //跳转至订单详情
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, OrderDetailActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            mContext.startActivity(intent);
        });
    }
}
