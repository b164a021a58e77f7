/*
 * Builds explicit intents for the app's screens and launches them, so callers pass only the values
 * each screen needs. Each static method creates an Intent aimed at one activity class, stores its
 * arguments as extras under fixed string keys, and starts it with startActivity or
 * startActivityForResult. The keys written here and the keys read by the target activity must
 * match exactly; a renamed key on either side drops the value without an error. Where a request
 * code is used, the calling activity's onActivityResult must test that same code to receive the
 * result. A few methods accept a Context but cast it to an Activity, so they need a real Activity
 * at runtime.
 */
package com.velmelio.app.android.velmelio.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.ScanImageActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMActiveActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMActivityDownLineDetail;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleCircleBlockActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleMsgActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMCircleQuanZhuSQActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMDownLineActiveActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMGuiBiMemoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMRecordVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiCommentCallBakActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiReleasePhotoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTieZiReleaseVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.guimi.activity.GMTzCircleActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GQSupplyBuyMemoPageActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuBuyConfirmActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiGongQiuQueryBrowerUserActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuCitySelectActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuyExActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuySupplyActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuBuyTopActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuGongQiuCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuRecordVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuReleasePhotoGongQiuActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuReleaseVideoGongQiuActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuiXuTypeSupplyDataActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.GuixuHPActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.HomePagerSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.homePage.activity.MainReportActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAboutYongHuXieYiGuiActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineAddressChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineBindMobileActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineChangePassActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineChangePhoneActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineCitySelectActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineForgetPassActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineLoginActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMessageCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyCollectActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyFansAndGZActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMySupplyActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMySupplyChangeTop;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyTieZiActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyVipActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletAccountLogActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletBindActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletBondActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletKeepMoneyActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletPasswordSetActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletPhoneActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineMyWalletWithdrawMoneyActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineRegisterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineSetSayiSaoActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineSettingActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserCenterCountActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserDataRealNameActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.activity.MineUserLevelActivity;
import com.velmelio.app.android.velmelio.android.ui.mine.model.AddressListBean;
import com.velmelio.app.android.velmelio.android.ui.mine.model.UserDataBean;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsAboutActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleOneDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleThreeDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoCommentActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsArticleTwoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsCommentCallBakActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsSubmitActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.PriceTrendDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.PriceTrendMyWantActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.PriceTrendTypeActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.WikiDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.WikiHpActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.WikiSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantBuildActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantDetailActtivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantDetailMonthActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantFileActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleAssistantTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleDetailImageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleFileReleasePhotoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleFileReleaseVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtleRecordVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.activity.TurtlrAssistantAllActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model.TurtleItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProiderAddGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProiderMapAddressSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderAllNavigationActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderAllProviderActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderApplyActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderBuyExActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderChangeActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderGoodsManageActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMapAddressSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMasterDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderMemoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderNavigationActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ProviderShopRenewActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.activity.ServiceCustomActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderGoodsBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderMyBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.PutQuestionsActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.QuestionDataTypeSelectActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.ui.SGHPutVideoActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoAboutActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.SGUVideoDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.VideoGaveActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.ui.VideoTypeActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawDrawActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawExchangeActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.LuckDrawPayGoodsConsumeListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckConsumeListBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawDrawBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.LuckDraw.model.LuckDrawGoodsDetailBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.SMCommodityDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.commodityDetail.model.SetAccountsBean;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness.SMBusinessOrderCenterActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchAllTypeListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopGoodsManageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopManageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopMessageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.MultiImageSelectorActivity;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: every member is a static launcher, so the class is used without instances. Fixed
 * request codes such as 902, 1000 to 1004, 1097 and 1999 are reused across several methods, so a
 * screen that launches more than one of them sees the same code from different screens in
 * onActivityResult.
 */
public class IntentTools {

    /**
     * Opens MultiImageSelectorActivity with show_camera true, max_select_count 9 and
     * select_count_mode 1, and waits for the result under request code 902. The caller's
     * onActivityResult must check 902 to read what the picker returns.
     */
    public static void openImageChooseActivity(Activity activity, ArrayList<String> mSelectPath){
        //打开图片选择
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if(mSelectPath != null && mSelectPath.size()>0){
            // The preselection list is attached only when it is non-null and non-empty; a null or
            // empty list leaves the default_list extra absent instead of sending an empty one.
            intent.putExtra("default_list", mSelectPath);
        }
        // The code is fixed at 902, the same code openImageChooseGongqiuActivity uses.
        activity.startActivityForResult(intent, 902);
    }

    /**
     * Same picker settings as openImageChooseActivity, but the request code is the caller's key. A
     * screen that opens the picker from several places can therefore give each a different key and
     * route each result by its code.
     */
    public static void openImageChooseActivityInItem(Activity activity, ArrayList<String> mSelectPath,int key){
        //打开图片选择
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if(mSelectPath != null && mSelectPath.size()>0){
            intent.putExtra("default_list", mSelectPath);
        }
        // Any int is accepted as the key; Android's startActivityForResult rejects negative codes
        // only in the sense that no result is delivered, so callers should pass a non-negative key
        // to get a result back.
        activity.startActivityForResult(intent, key);
    }

    /**
     * Builds exactly the same intent and request code as openImageChooseActivity, so a result from
     * either method is indistinguishable in the caller's onActivityResult.
     */
    public static void openImageChooseGongqiuActivity(Activity activity, ArrayList<String> mSelectPath){
        //打开图片选择
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 9);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if(mSelectPath != null && mSelectPath.size()>0){
            intent.putExtra("default_list", mSelectPath);
        }
        activity.startActivityForResult(intent, 902);
    }

    public static void startMain(Context context){
        Intent intent = new Intent(context, MainTabActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a MainTabActivity is already in the task, every
        // activity above it is finished, so the back stack unwinds to the main screen instead of
        // growing.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends a String under the key flag. Unlike the one-argument overload, this sets no intent
     * flags, so activities above an existing MainTabActivity stay in the back stack.
     */
    public static void startMain(Context context,String flag){
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    /**
     * 打开登录
     *
     * @param context
     */
    public static void startLogin(Context context) {
        // The Context is cast to Activity because startActivityForResult is an Activity method; an
        // application or service context throws ClassCastException here. The login result comes
        // back under StaticControll.LOGINRESULT.
        Intent intent = new Intent(context, MineLoginActivity.class);
        ((Activity) context).startActivityForResult(intent, StaticControll.LOGINRESULT);
    }

    /**
     * Launchers of this shape put no extras and request no result, so the opened screen returns
     * nothing to the caller.
     */
    public static void startSetting(Context context) {
        Intent intent = new Intent(context, MineSettingActivity.class);
        context.startActivity(intent);
    }

    public static void startRegister(Context context) {
        Intent intent = new Intent(context, MineRegisterActivity.class);
        context.startActivity(intent);
    }

    public static void startForgetPass(Context context) {
        Intent intent = new Intent(context, MineForgetPassActivity.class);
        context.startActivity(intent);
    }

    public static void startChangePass(Context context) {
        Intent intent = new Intent(context, MineChangePassActivity.class);
        context.startActivity(intent);
    }

    public static void startChangePhone(Context context){
        Intent intent = new Intent(context, MineChangePhoneActivity.class);
        context.startActivity(intent);
    }

    public static void startAgreement(Context context){
        Intent intent = new Intent(context, MineAboutYongHuXieYiGuiActivity.class);
        context.startActivity(intent);
    }

    public static void startGuiXuHp(Context context){
        Intent intent = new Intent(context, GuixuHPActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens GuiGongQiuDetailActivity with the record id under id and waits under request code
     * 1999. No whereInto extra is set, so a getIntExtra read of whereInto on the receiving side
     * returns its supplied default.
     */
    public static void startGuiXuGQDetails(Activity context, String id){
        Intent intent = new Intent(context, GuiGongQiuDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivityForResult(intent,1999);
    }

    /**
     * Same target and request code 1999, plus the int extra whereInto. Because both overloads
     * share 1999, results from either one arrive in the same branch of the caller's
     * onActivityResult.
     */
    public static void startGuiXuGQDetails(Activity context, String id,int whereInto){
        Intent intent = new Intent(context, GuiGongQiuDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("whereInto",whereInto);
        context.startActivityForResult(intent,1999);
    }

    /**
     * Opens ScanImageActivity with the image path list, a starting index and a type fixed at 1.
     * The index is not checked against the list size here.
     */
    public static void StartImageDetails(Context context, ArrayList<String> images, int index) {

        Intent intent = new Intent(context, ScanImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("index", index);
        intent.putExtra("type", 1);
        // overridePendingTransition takes effect only when called right after startActivity, which
        // sets the order of these two steps. The cast comes after the launch, so a non-Activity
        // Context starts the viewer and then throws ClassCastException. The same scale-in
        // animation is used for both enter and exit.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.img_scale_in, R.anim.img_scale_in);
    }

    /**
     * The city and type pickers below take their request codes from the caller, so one screen can
     * open the same picker more than once with different codes and tell the results apart.
     */
    public static void startGetCityList(Activity context,int CityCode){
        Intent intent = new Intent(context, GuiXuCitySelectActivity.class);
        context.startActivityForResult(intent,CityCode);
    }

    public static void startGetTypeList(Activity context, int TypeCode) {
        Intent intent = new Intent(context, GuiXuTypeSelectActivity.class);
        context.startActivityForResult(intent,TypeCode);
    }

    /**
     * The id is stored under userId rather than id, so the receiving screen must read userId.
     */
    public static void startGQCenter(Activity context,String id){
        Intent intent = new Intent(context, GuiXuGongQiuCenterActivity.class);
        intent.putExtra("userId",id);
        context.startActivity(intent);
    }

    /**
     * Stores the id under supplyId and waits under request code 1004.
     */
    public static void startGQTopBuy(Activity context,String id){
        Intent intent = new Intent(context, GuiXuGongQiuBuyTopActivity.class);
        intent.putExtra("supplyId",id);
        context.startActivityForResult(intent, 1004);
    }

    /**
     * Uses the same supplyId key and request code 1004 as startGQTopBuy, so onActivityResult sees
     * the same code from either purchase screen.
     */
    public static void startGQExBuy(Activity context,String id){
        Intent intent = new Intent(context, GuiXuGongQiuBuyExActivity.class);
        intent.putExtra("supplyId",id);
        context.startActivityForResult(intent, 1004);
    }

    /**
     * Sends no extras and waits under 1002, a code that startChangeProvider and startUserMsgChange
     * also use.
     */
    public static void startGQSupplyBuy(Activity context){
        Intent intent = new Intent(context, GuiXuGongQiuBuySupplyActivity.class);
        context.startActivityForResult(intent, 1002);
    }

    /**
     * The media are copied into a new ArrayList because putParcelableArrayListExtra accepts only
     * an ArrayList of Parcelable items, while callers may pass any List. A null result throws
     * NullPointerException from addAll before anything starts, and an empty list sends an empty
     * data extra.
     */
    public static void startGQPhoto(Activity context, List<MediaBean> result, int type, int intoType) {
        Intent intent = new Intent(context, GuiXuReleasePhotoGongQiuActivity.class);
        ArrayList<MediaBean> list = new ArrayList<MediaBean>();
        list.addAll(result);
        intent.putParcelableArrayListExtra("data", list);
        intent.putExtra("type", type);
        // type and intoType are both ints and are separate extras.
        intent.putExtra("intoType", intoType);
        context.startActivity(intent);

    }

    /**
     * Sends varietyId and varietyName in place of intoType, so a screen opened this way gets no
     * intoType extra. It uses the same ArrayList copy, with the same NullPointerException on a
     * null result.
     */
    public static void startGQPhoto(Activity context, List<MediaBean> result, int type,String varietyId,String varietyName) {
        Intent intent = new Intent(context, GuiXuReleasePhotoGongQiuActivity.class);
        ArrayList<MediaBean> list = new ArrayList<MediaBean>();
        list.addAll(result);
        intent.putParcelableArrayListExtra("data", list);
        intent.putExtra("type", type);
        intent.putExtra("varietyId", varietyId);
        intent.putExtra("varietyName", varietyName);
        context.startActivity(intent);

    }

    /**
     * IntentCode is stored as the type extra and is not a request code. The recorder is started
     * with startActivity, so nothing comes back to the caller.
     */
    public static void startGQVideo(Activity context, int IntentCode, int intoType) {
        Intent intent = new Intent(context, GuiXuRecordVideoActivity.class);
        intent.putExtra("type", IntentCode);
        intent.putExtra("intoType", intoType);
        context.startActivity(intent);
    }

    /**
     * Same recorder and type extra, with varietyId and varietyName in place of intoType.
     */
    public static void startGQVideo(Activity context, int IntentCode, String varietyId,String varietyName) {
        Intent intent = new Intent(context, GuiXuRecordVideoActivity.class);
        intent.putExtra("type", IntentCode);
        intent.putExtra("varietyId", varietyId);
        intent.putExtra("varietyName", varietyName);
        context.startActivity(intent);
    }

    /**
     * Sends id, face, title and name as Strings and type as an int. Null Strings are stored as
     * null values rather than skipped, so the receiver gets null from getStringExtra either way.
     */
    public static void startReport(Activity context, String id, String face, String title, String name, int type) {
        Intent intent = new Intent(context, MainReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("face", face);
        intent.putExtra("title", title);
        intent.putExtra("name", name);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Opens the photo post editor with circleId, circleName and the picked media under data, using
     * the same ArrayList copy as the other media launchers. A null result throws
     * NullPointerException before the editor starts.
     */
    public static void startTieZiRelease(Activity context, String id,String circleName, List<MediaBean> result){
        Intent intent = new Intent(context, GMTieZiReleasePhotoActivity.class);
        intent.putExtra("circleId", id);
        intent.putExtra("circleName", circleName);
        ArrayList<MediaBean> list = new ArrayList<MediaBean>();
        list.addAll(result);
        intent.putParcelableArrayListExtra("data", list);
        context.startActivity(intent);
    }

    /**
     * Without a circle, the editor gets no circleId or circleName extras, so getStringExtra on
     * those keys returns null there.
     */
    public static void startTieZiRelease(Activity context, List<MediaBean> result){
        Intent intent = new Intent(context, GMTieZiReleasePhotoActivity.class);
        ArrayList<MediaBean> list = new ArrayList<MediaBean>();
        list.addAll(result);
        intent.putParcelableArrayListExtra("data", list);
        context.startActivity(intent);
    }

    /**
     * Opens GMRecordVideoActivity with circleId and circleName. Like the photo editor, it is
     * started without waiting for a result.
     */
    public static void startTieZiVideoRelease(Activity context, String id,String circleName){
        Intent intent = new Intent(context, GMRecordVideoActivity.class);
        intent.putExtra("circleId",id);
        intent.putExtra("circleName",circleName);
        context.startActivity(intent);
    }

    /**
     * The no-circle overload sends no extras at all.
     */
    public static void startTieZiVideoRelease(Activity context){
        Intent intent = new Intent(context, GMRecordVideoActivity.class);
        context.startActivity(intent);
    }


    /**
     * Opens the circle picker. The type argument is used as the request code, not stored as an
     * extra.
     */
    public static void startTieZiCircleSelcet(Activity context,String id,int type){
        Intent intent = new Intent(context, GMTzCircleActivity.class);
        // Logs the id at error level on every call, including when it is null.
        Log.e("输出", "startTieZiCircleSelcet: "+id );
        // circleId is attached only for a non-null id, so a null id leaves the key absent rather
        // than present with a null value.
        if(id != null){
            intent.putExtra("circleId",id);
        }
        context.startActivityForResult(intent,type);
    }

    public static void startCircleDetail(Activity context,String id){
        Intent intent = new Intent(context, GMCircleDetailActivity.class);
        intent.putExtra("circleId",id);
        context.startActivity(intent);
    }

    public static void startCircleMsg(Activity context,String id){
        Intent intent = new Intent(context, GMCircleMsgActivity.class);
        intent.putExtra("circleId",id);
        context.startActivity(intent);
    }

    /**
     * Sends circleId and title as Strings and starts the screen without a result.
     */
    public static void startCircleApply(Activity context,String id,String title){
        Intent intent = new Intent(context, GMCircleQuanZhuSQActivity.class);
        intent.putExtra("circleId",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Waits under fixed code 1001. That code is also used by startAddGoods, startCitySel,
     * startChangeTop, startTurtleChange and startMapSearch, so a caller that opens several of
     * these gets all their results under one code.
     */
    public static void startTieZiDetail(Activity context,String id){
        Intent intent = new Intent(context, GMTieZiDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivityForResult(intent,1001);
    }

    /**
     * The request code is the caller's ReleaseCode, so the screen that opens the comment editor
     * chooses the code it then tests in onActivityResult.
     */
    public static void startTieZiCommentRelease(Activity context,String id,int ReleaseCode) {
        Intent intent = new Intent(context, GMTieZiCommentActivity.class);
        intent.putExtra("id",id);
        context.startActivityForResult(intent,ReleaseCode);
    }

    public static void startCircleList(Activity context){
        Intent intent = new Intent(context, GMCircleCircleBlockActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends only id. Without the overload below, no whereInto extra is set.
     */
    public static void startProviderDetail(Activity context,String id){
        Intent intent = new Intent(context, ProviderDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * The argument is named whereGo but is stored under whereInto, the same key
     * startGuiXuGQDetails uses, so the receiver must read whereInto.
     */
    public static void startProviderDetail(Activity context,String id,int whereGo){
        Intent intent = new Intent(context, ProviderDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("whereInto",whereGo);
        context.startActivity(intent);
    }

    public static void startProviderMemo(Activity context) {
        Intent intent = new Intent(context, ProviderMemoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Here the int is stored under the key whereGo, unlike startProviderDetail, which stores its
     * whereGo argument under whereInto.
     */
    public static void startProviderMemo(Activity context,int whereGo) {
        Intent intent = new Intent(context, ProviderMemoActivity.class);
        intent.putExtra("whereGo",whereGo);
        context.startActivity(intent);
    }

    public static void startProviderApply(Activity context) {
        Intent intent = new Intent(context, ProviderApplyActivity.class);
        context.startActivity(intent);
    }

    public static void startProviderMasterDetail(Activity context){
        Intent intent = new Intent(context, ProviderMasterDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the provider bean under data and waits under 1002. putExtra chooses its Serializable
     * or Parcelable overload from the bean's type, so the bean class must implement one of them
     * for this line to compile.
     */
    public static void startChangeProvider(Activity context, ProviderMyBean.DataBean dataBean){
        Intent intent = new Intent(context, ProviderChangeActivity.class);
        intent.putExtra("data",dataBean);
        context.startActivityForResult(intent,1002);
    }

    /**
     * The coordinates travel as Strings under lng and lat, not as doubles, so the receiver reads
     * them with getStringExtra. name, address, url and phone are sent beside them as Strings.
     */
    public static void startNavigation(Activity context,String lng,String lat,String name,String address,String url,String phone){
        Intent intent = new Intent(context, ProviderNavigationActivity.class);
        intent.putExtra("lng",lng);
        intent.putExtra("lat",lat);
        intent.putExtra("name",name);
        intent.putExtra("address",address);
        intent.putExtra("url",url);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }

    public static void startAllNav(Activity activity){
        Intent intent = new Intent(activity, ProviderAllNavigationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * With no bean, the goods editor gets no data extra. The overload below sends one, so the
     * receiver can tell adding from editing only by whether data is present. Both wait under 1001.
     */
    public static void startAddGoods(Activity context){
        Intent intent = new Intent(context, ProiderAddGoodsActivity.class);
        context.startActivityForResult(intent,1001);
    }

    /**
     * Same activity and request code as the no-bean overload. The bean goes under data and must be
     * Serializable or Parcelable for putExtra to accept it.
     */
    public static void startAddGoods(Activity context, ProviderGoodsBean.DataBean dataBean){
        Intent intent = new Intent(context, ProiderAddGoodsActivity.class);
        intent.putExtra("data",dataBean);
        context.startActivityForResult(intent,1001);
    }

    /**
     * Sends the id under id and starts ProviderBuyExActivity without a result, unlike the supply
     * purchase launchers, which wait under 1004.
     */
    public static void startProviderExPay(Activity context,String id){
        Intent intent = new Intent(context, ProviderBuyExActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * businessId is the only extra sent.
     */
    public static void startGoShopMessage(Activity context,String businessId){
        Intent intent = new Intent(context, SMShopMessageActivity.class);
        intent.putExtra("businessId",businessId);
        context.startActivity(intent);
    }

    /**
     * Sends face, name and oauthId as Strings, sex as an int and type as a String. Because sex is
     * an int and type is a String, the receiver must use getIntExtra for one and getStringExtra
     * for the other.
     */
    public static void startBindMobile(Activity context, String face, String name, String oauthId, int sex, String type){
        Intent intent = new Intent(context, MineBindMobileActivity.class);
        intent.putExtra("face",face);
        intent.putExtra("name",name);
        intent.putExtra("oauthId",oauthId);
        intent.putExtra("sex",sex);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void startAddress(Activity context){
        Intent intent = new Intent(context, MineAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adding and editing an address both use the caller's AddressCode. The only difference the
     * receiver sees is whether a data extra is present.
     */
    public static void startAddressAdd(Activity context,int AddressCode){
        Intent intent = new Intent(context, MineAddressChangeActivity.class);
        context.startActivityForResult(intent,AddressCode);
    }

    /**
     * The existing address bean goes under data, and the same request code lets the caller handle
     * add and edit results in one place.
     */
    public static void startAddressAdd(Activity context,int AddressCode, AddressListBean.DataBean dataBean){
        Intent intent = new Intent(context, MineAddressChangeActivity.class);
        intent.putExtra("data",dataBean);
        context.startActivityForResult(intent,AddressCode);
    }

    /**
     * Uses fixed request code 1001, unlike startGetCityList, which takes its code from the caller.
     */
    public static void startCitySel(Activity context){
        Intent intent = new Intent(context, MineCitySelectActivity.class);
        context.startActivityForResult(intent,1001);
    }

    public static void startUserMsg(Activity context){
        Intent intent = new Intent(context, MineUserDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the user bean under data and an int type, and waits under 1002.
     */
    public static void startUserMsgChange(Activity context, int type, UserDataBean.DataBean dataBean){
        Intent intent = new Intent(context, MineUserDataChangeActivity.class);
        intent.putExtra("data",dataBean);
        intent.putExtra("type",type);
        context.startActivityForResult(intent,1002);
    }

    public static void startSGH(Activity context){
        Intent intent = new Intent(context, SGHActivity.class);
        context.startActivity(intent);
    }

    public static void startSGU(Activity context){
        Intent intent = new Intent(context, SGUActivity.class);
        context.startActivity(intent);
    }

    public static void startServiceCustom(Activity context){
        Intent intent = new Intent(context, ServiceCustomActivity.class);
        context.startActivity(intent);
    }

    public static void startGuiBiMemo(Activity context){
        Intent intent = new Intent(context, GMGuiBiMemoActivity.class);
        context.startActivity(intent);
    }

    public static void startActive(Activity context){
        Intent intent = new Intent(context, GMActiveActivity.class);
        context.startActivity(intent);
    }

    public static void startMsgCenter(Activity context){
        Intent intent = new Intent(context, MineMessageCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the user id under id. startLevelMsg uses userId instead for the same kind of value.
     */
    public static void startUserCenter(Activity context,String id) {
        Intent intent = new Intent(context,MineUserCenterActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * The parameters are ordered type then id, but both are plain extras, so the order matters
     * only to callers. Swapping an int and a String here would not compile.
     */
    public static void startUserCenterCount(Activity context,int type,String id) {
        Intent intent = new Intent(context,MineUserCenterCountActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * The int page is passed through unchanged; no range is checked here.
     */
    public static void startMyFollowAndFans(Activity activity,int page) {
        Intent intent = new Intent(activity, MineMyFansAndGZActivity.class);
        intent.putExtra("page",page);
        activity.startActivity(intent);
    }

    public static void startMyCollect(Activity activity) {
        Intent intent = new Intent(activity, MineMyCollectActivity.class);
        activity.startActivity(intent);
    }

    public static void startMySupply(Activity activity) {
        Intent intent = new Intent(activity, MineMySupplyActivity.class);
        activity.startActivity(intent);
    }

    public static void startMyTieZi(Activity activity) {
        Intent intent = new Intent(activity, MineMyTieZiActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both VIP launchers wait under 1097. This one sends no whereGo extra.
     */
    public static void startVip(Activity activity) {
        Intent intent = new Intent(activity, MineMyVipActivity.class);
        activity.startActivityForResult(intent,1097);
    }

    /**
     * Adds the int whereGo and keeps request code 1097, so the caller handles results from both
     * overloads in one branch.
     */
    public static void startVip(Activity activity,int whereGo) {
        Intent intent = new Intent(activity, MineMyVipActivity.class);
        intent.putExtra("whereGo",whereGo);
        activity.startActivityForResult(intent,1097);
    }

    public static void startDownLine(Activity activity) {
        Intent intent = new Intent(activity, GMDownLineActiveActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Sends id, int type, price and title. price is a String, so any formatting is done by the
     * caller before this call.
     */
    public static void startDownLineDetail(Activity activity,String id,int type,String price, String title) {
        Intent intent = new Intent(activity, GMActivityDownLineDetail.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        intent.putExtra("price",price);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    /**
     * Opens the same activity with only id and whereGo. A screen opened this way gets none of the
     * type, price or title extras the other overload sends.
     */
    public static void startDownLineDetail(Activity activity, String id,int go) {
        Intent intent = new Intent(activity, GMActivityDownLineDetail.class);
        intent.putExtra("id",id);
        intent.putExtra("whereGo",go);
        activity.startActivity(intent);
    }

    /**
     * The int type is the only extra, and it is read by HomePagerSearchActivity.
     */
    public static void startSearch(Activity context,int type) {
        Intent intent = new Intent(context,HomePagerSearchActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Copies the picked media into an ArrayList under data and adds the int type. A null result
     * throws NullPointerException from addAll before the question editor opens.
     */
    public static void startInquiryRelease(Activity context, List<MediaBean> result, int type) {
        Intent intent = new Intent(context,PutQuestionsActivity.class);
        ArrayList<MediaBean> list = new ArrayList<MediaBean>();
        list.addAll(result);
        intent.putParcelableArrayListExtra("data", list);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Takes a Context because it only calls startActivity and needs no Activity-only method.
     */
    public static void startTypeSupply(Context context,String varietyId,String varietyName) {
        Intent intent = new Intent(context,GuiXuTypeSupplyDataActivity.class);
        intent.putExtra("varietyId",varietyId);
        intent.putExtra("varietyName",varietyName);
        context.startActivity(intent);
    }

    /**
     * The comment id is stored under pid, not id, beside the int userRole.
     */
    public static void startCommentReply(Activity context,String id,int userRole){
        Intent intent = new Intent(context, GMTieZiCommentCallBakActivity.class);
        intent.putExtra("pid",id);
        intent.putExtra("userRole", userRole);
        context.startActivity(intent);
    }

    public static void startProviderAll(Activity activity){
        Intent intent = new Intent(activity, ProviderAllProviderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends id and int type to MineMySupplyChangeTop and waits under 1001.
     */
    public static void startChangeTop(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, MineMySupplyChangeTop.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,1001);
    }

    public static void startTurtleList(Activity activity, int type) {
        Intent intent = new Intent(activity, TurtlrAssistantAllActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * Adds userId to the type extra. The one-argument overload sends only type, so userId is then
     * absent on the receiving side.
     */
    public static void startTurtleList(Activity activity, int type, String userId) {
        Intent intent = new Intent(activity, TurtlrAssistantAllActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("userId",userId);
        activity.startActivity(intent);
    }

    public static void startTurtleType(Activity activity) {
        Intent intent = new Intent(activity, TurtleAssistantTypeSelectActivity.class);
        activity.startActivity(intent);
    }

    /**
     * typeId is stored under varietyId, the same key startTurtleDetailMonth, startTrendType and
     * startTypeSupply use for their ids.
     */
    public static void startTurtleBuild(Activity activity,String typeId) {
        Intent intent = new Intent(activity, TurtleAssistantBuildActivity.class);
        intent.putExtra("varietyId",typeId);
        activity.startActivity(intent);
    }

    /**
     * Sends the whole turtle bean under turtle and waits under 1001. startTurtleDetail uses the
     * same key but starts without waiting for a result.
     */
    public static void startTurtleChange(Activity activity, TurtleItemBean turtleItemBean) {
        Intent intent = new Intent(activity, TurtleAssistantChangeActivity.class);
        intent.putExtra("turtle",turtleItemBean);
        activity.startActivityForResult(intent,1001);
    }

    public static void startTurtleDetail(Context context, TurtleItemBean turtle) {
        Intent intent = new Intent(context, TurtleAssistantDetailActtivity.class);
        intent.putExtra("turtle",turtle);
        context.startActivity(intent);
    }

    public static void startTurtleDetailMonth(Context context,String id) {
        Intent intent = new Intent(context, TurtleAssistantDetailMonthActivity.class);
        intent.putExtra("varietyId",id);
        context.startActivity(intent);
    }

    /**
     * The id is stored under fileId, with the int type beside it.
     */
    public static void startTurtleFile(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, TurtleAssistantFileActivity.class);
        intent.putExtra("fileId",id);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * Sends fileId, circleId and circleName, plus the picked media copied into an ArrayList under
     * data. A null result throws NullPointerException before the screen starts.
     */
    public static void startTurtlePhotoRelease(Activity context, String id,String circleId,String circleName, List<MediaBean> result) {
        Intent intent = new Intent(context, TurtleFileReleasePhotoActivity.class);
        intent.putExtra("fileId", id);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", circleName);
        ArrayList<MediaBean> list = new ArrayList<MediaBean>();
        list.addAll(result);
        intent.putParcelableArrayListExtra("data", list);
        context.startActivity(intent);
    }

    /**
     * Record-video counterpart of the photo release. It uses the same fileId, circleId and
     * circleName keys but sends no media.
     */
    public static void startTurtleVideoRelease(Activity activity, String id,String circleId,String circleName){
        Intent intent = new Intent(activity, TurtleRecordVideoActivity.class);
        intent.putExtra("fileId",id);
        intent.putExtra("circleId",circleId);
        intent.putExtra("circleName",circleName);
        activity.startActivity(intent);
    }

    /**
     * Same viewer pattern as StartImageDetails, but it sends a detail String where that method
     * sends a fixed type.
     */
    public static void startTurtleDetails(Context context, ArrayList<String> images, int index,String detail) {
        Intent intent = new Intent(context, TurtleDetailImageActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("index", index);
        intent.putExtra("detail", detail);
        // The cast comes after startActivity, so a non-Activity Context opens the viewer and then
        // throws ClassCastException. The scale-in animation is used for both enter and exit.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.img_scale_in, R.anim.img_scale_in);
    }

    /**
     * Opens PriceTrendDetailActivity for one variety id. startTrend, just below, opens
     * PriceTrendTypeActivity instead.
     */
    public static void startTrendType(Context context,String varietyId) {
        Intent intent = new Intent(context, PriceTrendDetailActivity.class);
        intent.putExtra("varietyId",varietyId);
        context.startActivity(intent);
    }

    public static void startTrend(Activity activity) {
        Intent intent = new Intent(activity, PriceTrendTypeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends varietyId, varietyName and memo as Strings without waiting for a result.
     */
    public static void startTrendMyWant(Activity activity,String varietyId,String varietyName,String memo) {
        Intent intent = new Intent(activity, PriceTrendMyWantActivity.class);
        intent.putExtra("varietyId",varietyId);
        intent.putExtra("varietyName",varietyName);
        intent.putExtra("memo",memo);
        activity.startActivity(intent);
    }

    public static void startNews(Activity activity) {
        Intent intent = new Intent(activity, NewsHpActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Each of the three article launchers sends only id. The caller's choice of method alone
     * decides which detail layout opens.
     */
    public static void startNewsOne(Context context, String id) {
        Intent intent = new Intent(context, NewsArticleOneDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void startNewsTwo(Context context, String id) {
        Intent intent = new Intent(context, NewsArticleTwoDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void startNewsThree(Context context, String id) {
        Intent intent = new Intent(context, NewsArticleThreeDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    public static void startNewsComment(Activity activity, String id) {
        Intent intent = new Intent(activity, NewsArticleTwoCommentActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * Opens the comment reply screen with id. The post comment reply launcher above stores its id
     * under pid instead.
     */
    public static void startNewsCommentCallBack(Activity activity, String id) {
        Intent intent = new Intent(activity, NewsCommentCallBakActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * typeVal is a String stored under type, while most launchers here store type as an int. name
     * goes under title.
     */
    public static void startVideoList(Context context,String typeVal,String name) {
        Intent intent = new Intent(context, VideoTypeActivity.class);
        intent.putExtra("type",typeVal);
        intent.putExtra("title",name);
        context.startActivity(intent);
    }

    /**
     * The id is stored under courseId, the key startGave also uses.
     */
    public static void startVideoDetail(Context context, String id) {
        Intent intent = new Intent(context, SGUVideoDetailActivity.class);
        intent.putExtra("courseId",id);
        context.startActivity(intent);
    }

    public static void startWiki(Activity activity) {
        Intent intent = new Intent(activity, WikiHpActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends id and name as Strings.
     */
    public static void startWikiDetail(Activity activity, String id, String name) {
        Intent intent = new Intent(activity, WikiDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    /**
     * searchKeyWord is stored under keyword.
     */
    public static void startWikiSearch(Activity activity,String searchKeyWord) {
        Intent intent = new Intent(activity, WikiSearchActivity.class);
        intent.putExtra("keyword",searchKeyWord);
        activity.startActivity(intent);
    }

    /**
     * Sends the city String and waits under 1001. startProviderAddress waits under 1000, so the
     * two map screens return under different codes.
     */
    public static void startMapSearch(Activity activity,String city) {
        Intent intent = new Intent(activity, ProviderMapAddressSearchActivity.class);
        intent.putExtra("city",city);
        activity.startActivityForResult(intent,1001);
    }

    public static void startProviderAddress(Activity activity) {
        Intent intent = new Intent(activity, ProiderMapAddressSelectActivity.class);
        activity.startActivityForResult(intent,1000);
    }

    public static void startNewsSubmit(Activity activity) {
        Intent intent = new Intent(activity, NewsSubmitActivity.class);
        activity.startActivity(intent);
    }

    /**
     * teacher and teacherFace are stored under name and face, next to courseId.
     */
    public static void startGave(Activity activity,String courseId,String teacher,String teacherFace) {
        Intent intent = new Intent(activity, VideoGaveActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("name",teacher);
        intent.putExtra("face",teacherFace);
        activity.startActivity(intent);
    }

    /**
     * type is an Integer, so the overload that skips unboxing, putExtra with Serializable, is
     * chosen. A null is stored rather than causing a NullPointerException.
     */
    public static void startVideoAbout(Activity activity,Integer type) {
        Intent intent = new Intent(activity, SGUVideoAboutActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    public static void startNewsAbout(Activity activity,String id) {
        Intent intent = new Intent(activity, NewsAboutActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * Sends the int page to the business order center without a result.
     */
    public static void startShopBussinessOrderCenter(Activity activity, int page) {
        Intent intent = new Intent(activity, SMBusinessOrderCenterActivity.class);
        intent.putExtra("page",page);
        activity.startActivity(intent);
    }

    public static void startShopGoodsManage(Activity activity) {
        Intent intent = new Intent(activity, SMShopGoodsManageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The id is stored under goodsId.
     */
    public static void startCommodityDetail(Context context,String id) {
        Intent intent = new Intent(context, SMCommodityDetailActivity.class);
        intent.putExtra("goodsId",id);
        context.startActivity(intent);
    }

    /**
     * Sends businessId and the goods id under goodsId to the goods save screen.
     */
    public static void startGoodsChange(Context context, String businessId, String id) {
        Intent intentGoods = new Intent(context, SMShopMsgSaveGoodsActivity.class);
        intentGoods.putExtra("businessId",businessId);
        // The Context must be an SMShopGoodsManageActivity: the cast lets the result return to
        // that screen under its CodeGOODS constant, and any other Context throws
        // ClassCastException.
        intentGoods.putExtra("goodsId",id);
        ((SMShopGoodsManageActivity) context).startActivityForResult(intentGoods,SMShopGoodsManageActivity.CodeGOODS);
    }

    /**
     * This overload sends no type, so a getIntExtra read of type on the receiving side returns its
     * supplied default.
     */
    public static void startWalletPassWordPhone(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletPhoneActivity.class);
        activity.startActivity(intent);
    }

    public static void startWalletPassWordPhone(Activity activity,int type) {
        Intent intent = new Intent(activity, MineMyWalletPhoneActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * Sends the String code and the int type. It starts without a result, so the caller learns
     * nothing back directly.
     */
    public static void startWalletPassWordSet(Activity activity,String code,int type) {
        Intent intent = new Intent(activity, MineMyWalletPasswordSetActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    public static void startWallet(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Collects the purchase details in a Bundle, which putExtras copies into the intent's extras.
     * contactUser is stored under name, not contactUser.
     */
    public static void startSupplyBuy(Activity activity, String id, String contactUser, String img, Integer price, SetAccountsBean.DataBeanXX dataBeanXX) {
        Intent intent = new Intent(activity, GuiGongQiuBuyConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("name",contactUser);
        bundle.putString("img",img);
        // price is an Integer amount divided by 100.0 and prefixed with ¥. For example, 1250
        // becomes ¥12.5, 1200 becomes ¥12.0 and 1205 becomes ¥12.05, following Java's
        // double-to-String form. A null price throws NullPointerException while unboxing.
        bundle.putString("price","¥"+(price/100.0));
        // putSerializable requires a Serializable argument, so SetAccountsBean.DataBeanXX must
        // implement Serializable for this line to compile.
        bundle.putSerializable("accounts",dataBeanXX);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the same confirm screen with no extras, so every key the other overload sets is absent
     * here.
     */
    public static void startSupplyBuy(Activity activity) {
        Intent intent = new Intent(activity, GuiGongQiuBuyConfirmActivity.class);
        activity.startActivity(intent);
    }

    public static void startWalletKeepMoney(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletKeepMoneyActivity.class);
        activity.startActivity(intent);
    }
    public static void startWalletDrawMoney(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletWithdrawMoneyActivity.class);
        activity.startActivity(intent);
    }

    public static void startWalletBind(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletBindActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Waits under 1003, a code no other launcher here uses.
     */
    public static void startUserRealName(Activity activity) {
        Intent intent = new Intent(activity, MineUserDataRealNameActivity.class);
        activity.startActivityForResult(intent,1003);
    }

    /**
     * The request code comes from StaticControll.SAOYISAO, so the caller must compare against that
     * constant.
     */
    public static void startSaoYiSao(Activity activity) {
        Intent intent = new Intent(activity, MineSetSayiSaoActivity.class);
        activity.startActivityForResult(intent,StaticControll.SAOYISAO);
    }

    public static void startWalletAccountLog(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletAccountLogActivity.class);
        activity.startActivity(intent);
    }

    public static void startWalletBond(Activity activity) {
        Intent intent = new Intent(activity, MineMyWalletBondActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends the id as the only extra.
     */
    public static void startQueryBrower(Activity activity,String id) {
        Intent intent = new Intent(activity, GuiGongQiuQueryBrowerUserActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * Sends two booleans, haveProvider and haveShop, as separate extras.
     */
    public static void startShopManage(Activity activity, boolean haveProvider, boolean haveShop) {
        Intent intent = new Intent(activity, SMShopManageActivity.class);
        intent.putExtra("haveProvider",haveProvider);
        intent.putExtra("haveShop",haveShop);
        activity.startActivity(intent);
    }

    public static void startProviderGoodsChange(Activity activity){
        Intent intent = new Intent(activity, ProviderGoodsManageActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Sends the provider bean under data like startChangeProvider, but starts without a result.
     */
    public static void startRenewProvider(Activity context, ProviderMyBean.DataBean dataBean){
        Intent intent = new Intent(context, ProviderShopRenewActivity.class);
        intent.putExtra("data",dataBean);
        context.startActivity(intent);
    }

    /**
     * The id is stored under userId.
     */
    public static void startLevelMsg(Activity activity,String id) {
        Intent intent = new Intent(activity, MineUserLevelActivity.class);
        intent.putExtra("userId",id);
        activity.startActivity(intent);
    }

    public static void startGoodsAllType(Activity activity) {
        Intent intent = new Intent(activity, SMSearchAllTypeListActivity.class);
        activity.startActivity(intent);
    }

    public static void startSupplyBuyShouldKnow(Activity activity) {
        Intent intent = new Intent(activity, GQSupplyBuyMemoPageActivity.class);
        activity.startActivity(intent);
    }

    public static void startLuckDrawList(Activity activity) {
        Intent intent = new Intent(activity, LuckDrawListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends the id as the only extra.
     */
    public static void startLuckDrawDetail(Activity activity,String id) {
        Intent intent = new Intent(activity, LuckDrawActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * The two exchange launchers use different keys: a goods detail goes under detail and starts
     * without a result, while a consume-list item goes under consume with the caller's request
     * code. The receiver can branch on which key is present.
     */
    public static void startLuckDrawExchange(Activity activity, LuckDrawGoodsDetailBean.DataBean detail) {
        Intent intent = new Intent(activity, LuckDrawExchangeActivity.class);
        intent.putExtra("detail",detail);
        activity.startActivity(intent);
    }

    /**
     * Uses the consume key and the caller's code, so only this entry path returns a result.
     */
    public static void startLuckDrawExchange(Activity activity, LuckConsumeListBean.DataBean detail,int code) {
        Intent intent = new Intent(activity, LuckDrawExchangeActivity.class);
        intent.putExtra("consume",detail);
        activity.startActivityForResult(intent,code);
    }

    /**
     * The draw screen follows the same split: detail with no result here, consume with a request
     * code in the overload below.
     */
    public static void startLuckDrawDraw(Activity activity, LuckDrawDrawBean.DataBean detail) {
        Intent intent = new Intent(activity, LuckDrawDrawActivity.class);
        intent.putExtra("detail",detail);
        activity.startActivity(intent);
    }

    /**
     * Puts the consume bean under consume and waits under the caller's code.
     */
    public static void startLuckDrawDraw(Activity activity, LuckConsumeListBean.DataBean detail,int code) {
        Intent intent = new Intent(activity, LuckDrawDrawActivity.class);
        intent.putExtra("consume",detail);
        activity.startActivityForResult(intent,code);
    }

    /**
     * Sends inquiryId and waits under the caller's code.
     */
    public static void startInquiryDataTypeSelect(Activity activity, String inquiryId, int code) {
        Intent intent = new Intent(activity, QuestionDataTypeSelectActivity.class);
        intent.putExtra("inquiryId",inquiryId);
        activity.startActivityForResult(intent,code);
    }

    /**
     * Sends the int type to LuckDrawPayGoodsConsumeListActivity without a result.
     */
    public static void startLuckDrawGoodsConsume(Activity activity,int type) {
        Intent intent = new Intent(activity, LuckDrawPayGoodsConsumeListActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * The chosen video's file path is stored under path, and isSelect is an int, not a boolean.
     */
    public static void startSelectVideoGQRelease(Activity activity, String originalPath, int isSelect) {
        Intent intent = new Intent(activity, GuiXuReleaseVideoGongQiuActivity.class);
        intent.putExtra("path",originalPath);
        intent.putExtra("isSelect",isSelect);
        activity.startActivity(intent);
    }

    /**
     * Same keys and meaning as startSelectVideoGQRelease, sent to the post video editor instead.
     */
    public static void startSelectVideoTZRelease(Activity activity, String originalPath, int isSelect) {
        Intent intent = new Intent(activity, GMTieZiReleaseVideoActivity.class);
        intent.putExtra("path",originalPath);
        intent.putExtra("isSelect",isSelect);
        activity.startActivity(intent);
    }

    /**
     * Sends path with an int type in place of isSelect.
     */
    public static void startSelectVideoInquiryRelease(Activity activity, String originalPath, int type) {
        Intent intent = new Intent(activity, SGHPutVideoActivity.class);
        intent.putExtra("path",originalPath);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * Adds fileId, circleId and circleName to path, the same keys the turtle photo and record
     * launchers use.
     */
    public static void startSelectVideoTurtleRelease(Activity activity, String originalPath,String id, String circleId, String circleName) {
        Intent intent = new Intent(activity, TurtleFileReleaseVideoActivity.class);
        intent.putExtra("path",originalPath);
        intent.putExtra("fileId",id);
        intent.putExtra("circleId",circleId);
        intent.putExtra("circleName",circleName);
        activity.startActivity(intent);
    }
}
