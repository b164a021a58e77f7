/*
 * Binds MineHPFragment's annotated view fields to views in its inflated layout, and clears them
 * again. ButterKnife.bind(this, view) in the fragment reaches bind with the inflated root as
 * source. ButterKnife.unbind(this) in onDestroyView reaches unbind. Every assignment in bind
 * follows the same two steps: findRequiredView looks the id up under source, then castView casts
 * the result to the field's declared type, and both use the quoted description in their error
 * messages. bind must finish before the fragment touches any of these fields, and after unbind
 * each of them is null again.
 */
package com.velmelio.app.android.velmelio.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.serviceui.weigh.CircleImageView;

/**
 * MineHPFragment view binding
 */

public class MineHPFragment$$ViewBinder<T extends com.velmelio.app.android.velmelio.android.ui.mine.MineHPFragment>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		// A required lookup: if the layout has no view with this id, findRequiredView fails at
		// once with an exception naming 'setImg' instead of leaving the field null. A layout edit
		// that drops an id therefore surfaces as soon as the fragment's view is created, not later
		// at first use.
		target.setImg = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.setImg, "field 'setImg'"),
				R.id.setImg, "field 'setImg'"));

		// The cast type must match the element declared in the layout. set_layout is cast to
		// LinearLayout here, so changing that element to another container type in the XML means
		// changing both this cast and the field type in MineHPFragment.
		target.setLayout = ((LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.set_layout, "field 'setLayout'"),
				R.id.set_layout, "field 'setLayout'"));

		// The fragment registers itself as click listener on this view and opens the message
		// center, or login when the stored token is missing.
		target.noticeIv = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.noticeIv, "field 'noticeIv'"),
				R.id.noticeIv, "field 'noticeIv'"));

		// The fragment only toggles this view's visibility: from the unread-message reply in
		// onData, and in the logged-out resets.
		target.martCount = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.mart_count, "field 'martCount'"),
				R.id.mart_count, "field 'martCount'"));

		// CircleImageView is the app's own view class, and the cast succeeds only if the layout
		// declares that class or a subclass for header_imageView. onResume and onData both load
		// images into it with Glide.
		target.headerImageView = ((CircleImageView) finder.castView(finder.<View>findRequiredView(source, R.id.header_imageView, "field 'headerImageView'"),
				R.id.header_imageView, "field 'headerImageView'"));

		target.isVip = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.isVip, "field 'isVip'"),
				R.id.isVip, "field 'isVip'"));

		target.headerFaceLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.header_face_layout, "field 'headerFaceLayout'"),
				R.id.header_face_layout, "field 'headerFaceLayout'"));

		target.userName = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.user_name, "field 'userName'"),
				R.id.user_name, "field 'userName'"));

		target.lvTv = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.lv_tv, "field 'lvTv'"),
				R.id.lv_tv, "field 'lvTv'"));

		target.sexImg = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.sex_img, "field 'sexImg'"),
				R.id.sex_img, "field 'sexImg'"));

		// Despite the id, a click on this view opens the wallet screen for logged-in users.
		target.levelRule = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.level_rule, "field 'levelRule'"),
				R.id.level_rule, "field 'levelRule'"));

		target.userMemo = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.user_memo, "field 'userMemo'"),
				R.id.user_memo, "field 'userMemo'"));

		target.mineTop = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.mine_top, "field 'mineTop'"),
				R.id.mine_top, "field 'mineTop'"));

		// followtext and followText are separate ids and separate fields that differ only in
		// letter case. The fragment writes counts and dashes only into followText, so swapping the
		// two ids changes which view shows the number.
		target.followtext = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.followtext, "field 'followtext'"),
				R.id.followtext, "field 'followtext'"));

		target.followText = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.followText, "field 'followText'"),
				R.id.followText, "field 'followText'"));

		target.followLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.followLayout, "field 'followLayout'"),
				R.id.followLayout, "field 'followLayout'"));

		// The same case-only pairing as the follow views: fansText, not fanstext, receives the fan
		// count.
		target.fanstext = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.fanstext, "field 'fanstext'"),
				R.id.fanstext, "field 'fanstext'"));

		target.fansText = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.fansText, "field 'fansText'"),
				R.id.fansText, "field 'fansText'"));

		target.fansLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.fansLayout, "field 'fansLayout'"),
				R.id.fansLayout, "field 'fansLayout'"));

		// collectText, not collecttext, receives the collect count in onData.
		target.collecttext = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.collecttext, "field 'collecttext'"),
				R.id.collecttext, "field 'collecttext'"));

		target.collectText = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.collectText, "field 'collectText'"),
				R.id.collectText, "field 'collectText'"));

		target.collectLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.collectLayout, "field 'collectLayout'"),
				R.id.collectLayout, "field 'collectLayout'"));

		// moneyText, not moneytext, receives the myIntegral value or a dash.
		target.moneytext = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.moneytext, "field 'moneytext'"),
				R.id.moneytext, "field 'moneytext'"));

		target.moneyText = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.moneyText, "field 'moneyText'"),
				R.id.moneyText, "field 'moneyText'"));

		target.moneyLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.moneyLayout, "field 'moneyLayout'"),
				R.id.moneyLayout, "field 'moneyLayout'"));

		target.shopImage = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.shop_image, "field 'shopImage'"),
				R.id.shop_image, "field 'shopImage'"));

		target.shopLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shopLayout, "field 'shopLayout'"),
				R.id.shopLayout, "field 'shopLayout'"));

		// oneCount to fiveCount are each bound just before a LinearLayout entry: shopUnpay,
		// shopWaitingDelivery, shopSending, shopEvaluate and shopDrawback. The fragment's handler
		// fills the five counts from the background order-count result, and each is hidden when
		// its value is null or zero.
		target.oneCount = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.one_count, "field 'oneCount'"),
				R.id.one_count, "field 'oneCount'"));

		target.shopUnpay = ((LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shop_unpay, "field 'shopUnpay'"),
				R.id.shop_unpay, "field 'shopUnpay'"));

		target.twoCount = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.two_count, "field 'twoCount'"),
				R.id.two_count, "field 'twoCount'"));

		target.shopWaitingDelivery = ((LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shop_waiting_delivery, "field 'shopWaitingDelivery'"),
				R.id.shop_waiting_delivery, "field 'shopWaitingDelivery'"));

		target.threeCount = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.three_count, "field 'threeCount'"),
				R.id.three_count, "field 'threeCount'"));

		target.shopSending = ((LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shop_sending, "field 'shopSending'"),
				R.id.shop_sending, "field 'shopSending'"));

		target.fourCount = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.four_count, "field 'fourCount'"),
				R.id.four_count, "field 'fourCount'"));

		target.shopEvaluate = ((LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shop_evaluate, "field 'shopEvaluate'"),
				R.id.shop_evaluate, "field 'shopEvaluate'"));

		target.fiveCount = ((TextView) finder.castView(finder.<View>findRequiredView(source, R.id.five_count, "field 'fiveCount'"),
				R.id.five_count, "field 'fiveCount'"));

		target.shopDrawback = ((LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shop_drawback, "field 'shopDrawback'"),
				R.id.shop_drawback, "field 'shopDrawback'"));

		target.walletview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.walletview, "field 'walletview'"),
				R.id.walletview, "field 'walletview'"));

		target.walletLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.walletLayout, "field 'walletLayout'"),
				R.id.walletLayout, "field 'walletLayout'"));

		target.shopview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.shopview, "field 'shopview'"),
				R.id.shopview, "field 'shopview'"));

		// Shown or hidden by the business order count in onData, and hidden in the logged-out
		// branch of onResume.
		target.shopCountImg = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.shop_count_img, "field 'shopCountImg'"),
				R.id.shop_count_img, "field 'shopCountImg'"));

		target.shoppingLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shoppingLayout, "field 'shoppingLayout'"),
				R.id.shoppingLayout, "field 'shoppingLayout'"));

		// This field is named view and bound to R.id.view. Inside the fragment's onCreateView, a
		// local variable of the same name hides it.
		target.view = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.view, "field 'view'"),
				R.id.view, "field 'view'"));

		target.gongLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.gongLayout, "field 'gongLayout'"),
				R.id.gongLayout, "field 'gongLayout'"));

		target.stateview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.stateview, "field 'stateview'"),
				R.id.stateview, "field 'stateview'"));

		target.tieLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.tieLayout, "field 'tieLayout'"),
				R.id.tieLayout, "field 'tieLayout'"));

		target.hyview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.hyview, "field 'hyview'"),
				R.id.hyview, "field 'hyview'"));

		// Hidden for users whose stored VIP flag is "1", and shown otherwise and when logged out.
		target.openVipImg = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.open_vip_img, "field 'openVipImg'"),
				R.id.open_vip_img, "field 'openVipImg'"));

		target.vipLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.vipLayout, "field 'vipLayout'"),
				R.id.vipLayout, "field 'vipLayout'"));

		target.sysview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.sysview, "field 'sysview'"),
				R.id.sysview, "field 'sysview'"));

		target.saoyisaoLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.saoyisaoLayout, "field 'saoyisaoLayout'"),
				R.id.saoyisaoLayout, "field 'saoyisaoLayout'"));

		target.shareview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.shareview, "field 'shareview'"),
				R.id.shareview, "field 'shareview'"));

		target.shareLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.shareLayout, "field 'shareLayout'"),
				R.id.shareLayout, "field 'shareLayout'"));

		target.custorview = ((ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.custorview, "field 'custorview'"),
				R.id.custorview, "field 'custorview'"));

		target.custorLayout = ((RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.custorLayout, "field 'custorLayout'"),
				R.id.custorLayout, "field 'custorLayout'"));

		// Each lookup in bind is independent of the others, so the order of assignments has no
		// effect. A field added to the fragment with @Bind needs its own line here.
		target.activityMain = ((ScrollView) finder.castView(finder.<View>findRequiredView(source, R.id.activity_main, "field 'activityMain'"),
				R.id.activity_main, "field 'activityMain'"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void unbind(T target) {
		// Clears the same fields that bind sets, in the same order, so the fragment keeps no
		// references into the destroyed view hierarchy. A field added to bind also needs a
		// matching null assignment here, or it keeps its stale view.
		target.setImg = null;
		target.setLayout = null;
		target.noticeIv = null;
		target.martCount = null;
		target.headerImageView = null;
		target.isVip = null;
		target.headerFaceLayout = null;
		target.userName = null;
		target.lvTv = null;
		target.sexImg = null;
		target.levelRule = null;
		target.userMemo = null;
		target.mineTop = null;
		target.followtext = null;
		target.followText = null;
		target.followLayout = null;
		target.fanstext = null;
		target.fansText = null;
		target.fansLayout = null;
		target.collecttext = null;
		target.collectText = null;
		target.collectLayout = null;
		target.moneytext = null;
		target.moneyText = null;
		target.moneyLayout = null;
		target.shopImage = null;
		target.shopLayout = null;
		target.oneCount = null;
		target.shopUnpay = null;
		target.twoCount = null;
		target.shopWaitingDelivery = null;
		target.threeCount = null;
		target.shopSending = null;
		target.fourCount = null;
		target.shopEvaluate = null;
		target.fiveCount = null;
		target.shopDrawback = null;
		target.walletview = null;
		target.walletLayout = null;
		target.shopview = null;
		target.shopCountImg = null;
		target.shoppingLayout = null;
		target.view = null;
		target.gongLayout = null;
		target.stateview = null;
		target.tieLayout = null;
		target.hyview = null;
		target.openVipImg = null;
		target.vipLayout = null;
		target.sysview = null;
		target.saoyisaoLayout = null;
		target.shareview = null;
		target.shareLayout = null;
		target.custorview = null;
		target.custorLayout = null;
		target.activityMain = null;
	}
}
