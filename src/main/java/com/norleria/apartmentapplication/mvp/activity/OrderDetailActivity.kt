/*
 * Shows the details of one rental order, chooses which action buttons appear, and sends button
 * taps to the signing, payment, bank-check, cancellation or move-out flows. getData reads the
 * serialized order from the intent extras and reads the stored role. Then init runs showViews,
 * which builds a status remark from the text that OrderStatus writes into tvStatus, and sets the
 * labels and visibility of tvPay and tvCancle from that remark and the role. onclicks later reads
 * those same button labels back to decide which action to run, so the label strings are state
 * shared between display and click handling. Network and dialog actions report back through
 * Handler callbacks, and most paths finish this screen after navigating.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseActivity
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils
import com.norleria.apartmentapplication.utils.DateUtil
import com.norleria.apartmentapplication.utils.DialogKotlinUtils
import com.norleria.apartmentapplication.utils.IntentUtils
import com.norleria.apartmentapplication.utils.KsIntentToUtils
import com.norleria.apartmentapplication.utils.OrderStatus
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.utils.StringUtils
import com.google.gson.Gson

class OrderDetailActivity : BaseActivity() {
    /**
     * Order shown on screen. It is assigned in getData from the "order_detail" extra and read by
     * every other method, so getData must run before init or any click.
     */
    lateinit var detail: MouthOrderBean
    override fun getData() {
        // Throws if the activity was started without extras; a missing or differently typed
        // "order_detail" entry makes the cast fail.
        val bundle = intent.extras!!
        detail = bundle.getSerializable("order_detail") as MouthOrderBean
        // Role is read from shared preferences under the key "rule". The comparisons below react
        // only to "1" or "2", so any other value skips every role-specific branch.
        role = SpUtil.getString(mContext, "rule")
    }

    /**
     * Filled by OrderStatus.orderStatusDetail; showViews then compares its text to pick the
     * remark.
     */
    @BindView(R.id.tv_order_detail_status)
    lateinit var tvStatus: TextView

    @BindView(R.id.tv_order_detail_status_remark)
    lateinit var tvRemark: TextView

    @BindView(R.id.tv_order_detail_no)
    lateinit var tvNo: TextView//订单号

    @BindView(R.id.tv_order_detail_address)
    lateinit var tvAddress: TextView

    @BindView(R.id.tv_order_detail_pay_type)
    lateinit var tvPayType: TextView

    @BindView(R.id.tv_order_detail_date)
    lateinit var tvDate: TextView

    @BindView(R.id.tv_order_detail_price)
    lateinit var tvPrice: TextView

    @BindView(R.id.tv_order_detail_pledge)
    lateinit var tvPledgeMoney: TextView//押金


    @BindView(R.id.tv_order_detail_money)
    lateinit var tvMoney: TextView//支付金额

    @BindView(R.id.tv_order_detail_period)
    lateinit var tvPeriod: TextView//租期

    /**
     * Its label, "立即付款" or "去签约", is read back in onclicks to choose between payment and signing.
     */
    @BindView(R.id.tv_order_detail_pay)
    lateinit var tvPay: TextView//付款

    /**
     * Its label, "撤销订单", "申请退租" or "已退租，重新上架", is read back in onclicks to choose the cancel,
     * move-out or relist action.
     */
    @BindView(R.id.tv_order_detail_cancle)
    lateinit var tvCancle: TextView//取消

    @BindView(R.id.ll_order_detail_plan)
    lateinit var llPlan: LinearLayout

    /**
     * Parent of both action buttons; hiding it hides tvPay and tvCancle together, whatever their
     * own visibility.
     */
    @BindView(R.id.ll_btn)
    lateinit var llBtn: LinearLayout

    @BindView(R.id.ll_sign_over_time)
    lateinit var llOver: LinearLayout


    internal var role: String = ""
    override fun init() {
        showViews()
    }
    /**
     * The three stages run in a fixed order. The status-text block sets a remark, the
     * getOrderNewStatus block can overwrite it, and the final when reads the resulting remark to
     * set the signing buttons.
     */
    fun showViews(){
        if (detail!=null){
            OrderStatus.orderStatusDetail(detail,tvStatus)
            val text=tvStatus.text
            if (text=="待签约"){
                // When an order is awaiting signing, dk_type "3" or "4" always gives the
                // landlord-pending remark. Otherwise qian_lid "0" gives the landlord-pending
                // remark and any other value gives the tenant-pending remark.
                if (detail.dk_type=="3"||detail.dk_type=="4"){
                    tvRemark.text="房东待签约"
                }else{
                    if (detail.qian_lid=="0"){
                        tvRemark.text="房东待签约"
                    }else{
                        tvRemark.text="租客待签约"
                    }
                    // The role checks derive the remark again. Role "1" repeats the qian_lid rule.
                    // Role "2" ignores qian_lid and picks the tenant text when projectId is "0" or
                    // hetong_dk_qian is empty. For example, with qian_lid "0" and projectId "0",
                    // the remark first becomes 房东待签约 and then 租客待签约 for role "2".
                    if (role=="1"){
                        if (detail.qian_lid=="0"){
                            tvRemark.text="房东待签约"
                        }else{
                            tvRemark.text="租客待签约"
                        }
                    }else if (role=="2"){
                        when{
                            detail.projectId=="0"->{
                                tvRemark.text="租客待签约"
                            }
                            StringUtils.isEmpty(detail.hetong_dk_qian)->{
                                tvRemark.text="租客待签约"
                            }
                            else->{
                                tvRemark.text="房东待签约"
                            }
                        }
                    }
                }


            }else if (text=="待付款"){
                // When awaiting payment, role "1" loses both buttons and role "2" gets only the
                // pay button, labelled for immediate payment.
                tvRemark.text="租客待支付";
                if (role=="1"){
                    llBtn.visibility=View.GONE;
                }else if (role=="2"){
                    tvPay.visibility=View.VISIBLE;
                    tvPay.text="立即付款";
                    tvCancle.visibility=View.GONE;
                }
            }
            // A second status source. For "已失效" or "履约中" it overrides the remark and buttons set
            // above; any other value leaves them unchanged.
            when(OrderStatus.getOrderNewStatus(detail)){
                "已失效"->{
                    llBtn.visibility=View.GONE;
                    tvRemark.text="已失效";
                }
                "履约中"->{
                    tvRemark.text="租房已完成"
                    tvPay.visibility=View.GONE;
                    tvCancle.visibility=View.VISIBLE;
                    // In the 履约中 state, qian_type "2" hides all buttons. Otherwise dk_type "3" or
                    // "4" gives role "1" the relist button and hides the buttons for role "2". Any
                    // other dk_type does the reverse and offers role "2" the move-out request.
                    if (detail.qian_type=="2"){
                        llBtn.visibility=View.GONE;
                    }else{
                        if (detail.dk_type=="3"||detail.dk_type=="4"){
                            if (role=="1"){
                                tvCancle.text="已退租，重新上架"
                            }else if (role=="2"){
                                llBtn.visibility=View.GONE;
                            }
                        }else{
                            if (role=="1"){
                                llBtn.visibility=View.GONE;
                            }else if (role=="2"){
                                tvCancle.text="申请退租"
                            }
                        }
                    }
                }
            }
            // Runs after the overrides, so only a remark that still reads one of the two
            // pending-signing texts changes the buttons. Role "1" gets 去签约 for 房东待签约 and role "2"
            // gets it for 租客待签约; the other role gets 撤销订单 instead.
            when(tvRemark.text){
                "房东待签约"->{
                    if (role=="1"){
                        tvPay.visibility=View.VISIBLE;
                        tvPay.text="去签约"
                        tvCancle.visibility=View.GONE;
                    }else if (role=="2"){
                        tvPay.visibility=View.GONE;
                        tvCancle.text="撤销订单"
                        tvCancle.visibility=View.VISIBLE;
                    }
                }
                "租客待签约"->{
                    if (role=="1"){
                        tvPay.visibility=View.GONE;
                        tvCancle.text="撤销订单"
                        tvCancle.visibility=View.VISIBLE;
                    }else if (role=="2"){
                        tvPay.visibility=View.VISIBLE;
                        tvPay.text="去签约"
                        tvCancle.visibility=View.GONE;
                    }
                }
            }
            tvNo.text=StringUtils.stringToNotNull(detail.id)
            var str=if (detail.house !is String){
                // detail.house is converted only when it is not a String: fastjson serializes it
                // and Gson parses the result into HouseDetailBean, which fills the address and
                // supplies the pledge text. A String house leaves the address untouched and str
                // empty.
                val houseBean=Gson().fromJson<HouseDetailBean>(JSON.toJSONString(detail.house),HouseDetailBean::class.java)
                if (houseBean!=null){
                    val houseAdress=houseBean.cityName+houseBean.districtName+houseBean.street+houseBean.houseName
                    tvAddress.text=houseAdress
                    StringUtils.stringToNotNull(houseBean.pledge)
                }else{
                    ""
                }
            }else{
                ""
            }
            // For dk_type "3" or "4", the pay-type field shows the house pledge text and the
            // repayment-plan link is hidden. Any other dk_type replaces the text with "申请月付" and
            // shows the link that leads to backPlan.
            if (detail.dk_type=="3"||detail.dk_type=="4"){
                llPlan.visibility=View.GONE
            }else{
                str="申请月付"
                llPlan.visibility=View.VISIBLE
            }
            tvPayType.text=str
            try {
                // A failed date conversion is only logged, so tvDate keeps whatever text it had
                // before.
                tvDate.text=DateUtil.getDateToString(detail.shengxiao,"yyyy-MM-dd")
            } catch (e:Exception) {
                e.printStackTrace()
            }

            tvPeriod.text=detail.zu+"个月"
            tvPledgeMoney.text="¥"+detail.yajin
            tvPrice.text="¥"+detail.zujin
            tvMoney.text="¥"+detail.pay_price

            // This section is hidden on every path through showViews.
            llOver.visibility=View.GONE
        }
    }

    override fun setListener() {

    }

    @OnClick(R.id.tv_order_detail_skip,R.id.tv_back,R.id.tv_order_detail_pay,R.id.tv_order_detail_cancle,R.id.tv_order_detail_plan)
    fun onclicks(v:View) {
        // Dispatches on the id of the tapped view; ids without a branch do nothing.
        when(v.id){
            R.id.tv_back->{
                finish()
            }
            R.id.tv_order_detail_plan->{
                backPlan()
            }
            R.id.tv_order_detail_pay->{
                if(detail!=null){
                    // Picks the action from the label that showViews set. Immediate payment goes
                    // to KsIntentToUtils.goPay with "0". Signing goes straight to goSign for role
                    // "1", and through a bank-card check for role "2".
                    if(tvPay.text=="立即付款"){
                        KsIntentToUtils.goPay(mContext,detail,"0")
                    }else if (tvPay.text=="去签约"){
                        if (role=="1"){
                            goSign()
                        }else if (role=="2"){
                            checkBank()
                        }
                    }
                }
            }

            R.id.tv_order_detail_cancle->{
                if (detail!=null){
                    // These labels must match the texts assigned in showViews exactly; any other
                    // label does nothing.
                    val deText=tvCancle.text
                    if (deText=="撤销订单"){
                        cancleOrder()
                    }else if (deText=="申请退租"){
                        applyReturn()
                    }else if (deText=="已退租，重新上架"){
                        returnSure()
                    }
                }
            }
        }

    }

    /**
     * Opens LoanRepayPlanActivity with the order id and leaves this screen open underneath.
     */
    fun backPlan(){
        val bundle=Bundle()
        bundle.putString("id",detail.id)
        IntentUtils.startActivity(mContext,LoanRepayPlanActivity::class.java,bundle)
    }

    /**
     * Passes hetong_zu as "pdf", the order id as "signId" and dk_type to
     * LandlordSignContractActivity, then closes this screen.
     */
    fun goSign(){
        val bundle= Bundle()
        bundle.putString("pdf", detail.hetong_zu)
        bundle.putString("signId", detail.id)
        bundle.putString("dk_type", detail.dk_type)
        IntentUtils.startActivity(this, LandlordSignContractActivity::class.java, bundle)
        finish()
    }
    /**
     * Queries the bound bank card and branches on the Handler result. A result of what 0 with a
     * non-empty bankNumber opens BankDetailsActivity when projectId is empty, and otherwise stores
     * the card details and opens LoanSignActivity. A result of what 0 without a card number, or
     * what 1, opens TenantBindingBankActivity. Every branch passes the order id as signId and
     * finishes this screen.
     */
    fun checkBank(){
        showProgress()
        KsNetRequestUtils.checkBank(mContext,object :Handler(){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Progress is dismissed before branching, so unhandled what codes still clear it.
                dismissProgress()
                when(msg.what){
                    0->{
                        try {
                            val checkBankBean=msg.data.getParcelable<CheckBindingBankBean>("bank_bean")
                            if (checkBankBean!=null&&!StringUtils.isEmpty(checkBankBean.bankNumber)){
                                if (StringUtils.isEmpty(detail.projectId)){
                                    val bundle=Bundle()
                                    bundle.putString("signId",detail.id)
                                    IntentUtils.startActivity(mContext,BankDetailsActivity::class.java,bundle)
                                    finish()
                                }else{
                                    // The card number, type and phone go to preferences under
                                    // these keys; only signId travels in the bundle.
                                    SpUtil.putSharedPreferencesString(mContext,"bankno",checkBankBean.bankNumber)
                                    SpUtil.putSharedPreferencesString(mContext,"banktype",checkBankBean.bankType)
                                    SpUtil.putSharedPreferencesString(mContext,"bankphone",checkBankBean.bankPhone)
                                    val bundle=Bundle()
                                    bundle.putString("signId",detail.id)
                                    IntentUtils.startActivity(mContext,LoanSignActivity::class.java,bundle)
                                    finish()
                                }

                            }else{
                                IntentUtils.startActivity(mContext,TenantBindingBankActivity::class.java,Bundle().apply { putString("signId",detail.id) })
                                finish()
                            }
                        } catch (e:Exception) {
                            // A failure while reading the bean is only logged; the progress is
                            // already gone and the screen stays open.
                            e.printStackTrace()
                        }
                    }
                    1->{
                        IntentUtils.startActivity(mContext,TenantBindingBankActivity::class.java,Bundle().apply { putString("signId",detail.id) })
                        finish()
                    }
                }
            }
        })
    }
    /**
     * Sends a cancellation request for the order id. The screen closes only when the Handler
     * reports what 0; other codes just dismiss the progress.
     */
    fun cancleOrder(){
        showProgress()
        val id=detail.id
        KsNetRequestUtils.canclaOrder(mContext,id,object :Handler(){
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                dismissProgress()
                if (msg != null) {
                    if (msg.what == 0) {
                        finish()
                    }
                } else {
                    throw NullPointerException()
                }
            }
        })
    }
    /**
     * Hands the order to KsIntentToUtils.applyReturn and closes this screen right away, without
     * waiting for a result.
     */
    fun applyReturn(){
        KsIntentToUtils.applyReturn(mContext,detail)
        finish()
    }
    /**
     * Shows the move-out confirmation through DialogKotlinUtils for the order id; a Handler result
     * of what 0 closes this screen.
     */
    fun returnSure(){
        val id=detail.id
        DialogKotlinUtils.returnSure(mContext,id,
        object :Handler(){
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                dismissProgress()
                if (msg != null) {
                    if (msg.what == 0) {
                        finish()
                    }
                } else {
                    throw NullPointerException()
                }
            }
        })
    }
    override fun getLayoutId(): Int {
       return R.layout.activity_my_order_detail
    }
}
