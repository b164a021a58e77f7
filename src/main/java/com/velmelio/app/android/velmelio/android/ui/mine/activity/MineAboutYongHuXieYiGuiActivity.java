/*
 * Shows a fixed user agreement to the reader: the whole agreement is a single HTML string that is
 * parsed into styled text and placed in one TextView, and a back image closes the screen. The
 * class overrides hooks of BaseActivity. Nothing here calls those hooks, so when they run is
 * decided by that base class. All the work happens in initView, in a set order: ButterKnife binds
 * the two view fields, the back click handler is attached, then the HTML is converted and set as
 * the TextView's text. The only state is the two bound views, which initView both fills and uses.
 * The other hooks are left empty.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Screen that shows only the agreement text and a back control. It loads no data of its own: the
 * full content is compiled into the class as a string constant. Changing the agreement therefore
 * means editing the string in initView and rebuilding the app. No server or resource lookup
 * supplies the text.
 */
public class MineAboutYongHuXieYiGuiActivity extends BaseActivity {

    /**
     * Back control from the layout. ButterKnife assigns it during ButterKnife.bind(this) in
     * initView, so it is null until that call has run. The field is package-private rather than
     * private because ButterKnife's generated binding code writes the field directly. A private
     * field cannot be bound that way.
     */
    @Bind(R.id.back)
    ImageView back;
    /**
     * TextView that receives the parsed agreement. Like back, it is filled only by
     * ButterKnife.bind(this), so it must not be touched before that call. Its id has to exist in
     * the layout returned by getLayoutId. If the id is renamed in the XML but not here,
     * ButterKnife cannot find the view when it binds, and setText further down has no view to act
     * on.
     */
    @Bind(R.id.textview)
    TextView textview;
    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_yonghu_xieyi;
    }

    /**
     * Builds the whole screen in one pass. First it binds the views, then it attaches the back
     * handler, and finally it converts the HTML string into spans and sets it on the TextView. The
     * order matters: both views are used right after binding, so ButterKnife.bind must come first.
     * If initView ran more than once, it would rebind the same fields, replace the click listener
     * and re-parse the same constant, ending in the same state each time.
     */
    @Override
    protected void initView() {
        // Injects the @Bind fields by looking up R.id.back and R.id.textview in this activity's
        // view hierarchy. For that lookup to find anything, the layout from getLayoutId must
        // already be the content view when initView runs. Both fields are dereferenced within the
        // next few statements, so this call cannot move below them.
        ButterKnife.bind(this);
        // Clicking the back image ends this activity. Control then returns to whichever screen
        // lies beneath it in the task's back stack. The listener is an anonymous inner class, so
        // it holds a reference to this activity for as long as the ImageView keeps the listener.
        // Both belong to the same screen and are discarded together.
        back.setOnClickListener(new View.OnClickListener() {
            // The only handler on this screen. The View argument is ignored because only the back
            // image has this listener attached.
            @Override
            public void onClick(View v) {
                // Calls the enclosing activity's finish. View.OnClickListener has no finish method
                // of its own, so the unqualified call resolves to
                // MineAboutYongHuXieYiGuiActivity.this.finish(). The result matches the default
                // system back behavior: the screen closes and nothing is saved or returned to the
                // caller.
                finish();
            }
        });
        // The whole agreement is one string joined only from literals with +, so it is a
        // compile-time constant stored as a single class-file constant. That constant is capped at
        // 65535 bytes in modified UTF-8, and each Chinese character costs three bytes, so
        // extending the text here can stop the class from compiling. Attribute values use single
        // quotes so the Java literal needs no escaped double quotes; keep that when pasting new
        // paragraphs. A literal < or & in new text must be written as &lt; or &amp;, or the parser
        // reads it as markup.
        String html="<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>一、本站服务条款的确认和接纳</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>为规范<span lang=EN-US>APP</span>的使用行为，明确界定各类违规现象，并形成正式、公开的处理准则；为维护神龟网<span\n" +
                "lang=EN-US>APP</span>健康生态秩序，更好地保障用户合法权益及良好的用户体验，神龟网制定《神龟网<span lang=EN-US>APP</span>用户协议》（下简称“本协议”）。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站的各项电子服务的所有权和运作权归本站。本站提供的服务将完全按照其发布的服务条款和操作规则严格执行。用户必须完全同意所有服务条款并完成注册程序，才能成为本站的正式用户。用户确认：本协议条款是处理双方权利义务的当然约定依据，除非违反国家强制性法律，否则始终有效。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户协议最终解释权归神龟网所有。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>二、服务简介</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站运用自己的操作系统通过国际互联网络为用户提供网络服务。同时，用户必须</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>自行配备上网的所需设备，包括个人电脑、调制解调器或其他必备上网装置。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>自行负担个人上网所支付的与此服务有关的电话费用、网络费用</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>基于本站所提供的网络服务的重要性，用户应同意：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>提供详尽、准确的个人资料。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>不断更新注册资料，符合及时、详尽、准确的要求。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站不公开用户的姓名、地址、电子邮箱和笔名，<span lang=EN-US>&nbsp;</span>除以下情况外：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户授权本站透露这些信息。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>相应的法律及程序要求本站提供用户的个人资料。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:32.25pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>如果用户提供的资料包含有不正确的信息，本站保留结束用户使用网络服务资格的权利。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:32.25pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>对于恶意客户，神龟网保留在中华人民共和国大陆地区法施行之法律允许的范围内独自决定拒绝服务、关闭用户账户、清除或编辑内容或取消订单的权利。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>三、订单、价格和数量</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>我们展示的商品信息（如商品名称、价格、商品描述等）仅构成要约邀请，用户通过我们网站订购商品，订单即为购买商品的要约。但是，只有当我们向用户确认已将该商品发出，或我们已将商品发送至用户指定地址时，构成我们对该订单的承诺，此时合同即告成立。如果发生意外缺货的情况，我们首先最大力度帮您进货，货源实在进不到的时候我们只有帮您换货，或者按照订单中商品金额退款。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站将尽最大努力保证您所购商品与网站上公布的价格一致，但价目表和声明并不构成要约。本站有权在发现了其网站上显现的产品及订单的明显错误或缺货的情况下，单方面撤回任何承诺。同时，本站保留对产品订购的数量的限制权。<span\n" +
                "lang=EN-US>&nbsp;</span>产品的价格和可获性都在本站上指明。这类信息将随时更改且不发任何通知。如果发生了意外情况，在确认了您的订单后，由于供应商提价，税额变化引起的价格变化，或是由于网站的错误等造成商品价格变化，您有权取消您的订单，并希望您能及时通过电子邮件或电话通知本站客户服务部。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:red'>关于发票：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>如果您需要开发票的话请在订单备注留言，我们会随单给您开具。如果单独寄送请您自负邮费。如果办理退换货请一并将发票寄回，否则不予办理。<span\n" +
                "lang=EN-US>&nbsp;</span>在购物完成后，如果需要再次补开发票的，根据国家规定，需要您提供当时订单的购物票据，同时自费邮费办理。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>四、送货及费用</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站将会把产品送到您所指定的送货地址。所有在本站上列出的送货时间为参考时间，参考时间的计算是根据库存状况、正常的处理过程和送货时间、送货地点的基础上估计得出的。送货费用根据您选择的配送方式的不同而异。<span\n" +
                "lang=EN-US>&nbsp;</span>请清楚准确地填写您的真实姓名、送货地址及联系方式。因如下情况造成订单延迟或无法配送等，本站将不承担责任：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>客户提供错误信息和不详细的地址等；</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>货物送达无人签收，由此造成的重复配送所产生的费用及相关的后果等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(3)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>不可抗力，例如：自然灾害、交通戒严、突发战争等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(4)</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>网站在委托第三方送货的时候有提醒，在收到第三方快递送货的时候，请拆包验货无误后再签收。一旦在快递单上签字，就视为商品完好、完整，没有任何问题。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;&nbsp;&nbsp;&nbsp;</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>因快递公司网点故障、货品损坏或节假日前后爆仓等原因造成的订单延迟或无法配送等，我们会争取给您及时催单或重发。如果您要求拒签返货，我们会按照订单价格给您退款。除此之外，本站不为第三方承担额外责任。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>五、服务条款的修改</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站将可能不定期的修改本用户协议的有关条款，一旦条款及服务内容产生变动，本站将会在重要页面上提示修改内容。如果不同意本站对条款内容所做的修改，用户可以主动取消获得的网络服务。如果用户继续使用本站的服务，则视为接受服务条款的变动。本站保留随时修改或中断服务而不需告知用户的权利。本站行使修改或中断服务的权利，不需对用户或第三方负责。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><b><span style='font-size:22.0pt;font-family:宋体;color:black'>六、<strong>用户发帖规范</strong></span></b></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><b><span style='font-size:22.0pt;font-family:宋体;color:black'>（一）<strong>所有板块</strong></span></b></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>侵权或侵犯隐私类内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>1</span>）主体侵权</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>a.</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>擅自使用他人已经登记注册的企业名称或商标，侵犯他人企业名称专用权及商标专用权等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>b.</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>擅自使用他人名称、头像，侵害他人名誉权、肖像权等合法权利等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>2</span>）内容侵权</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>a.</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>未经授权发布他人原创文章，侵犯他人知识产权等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>b.</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>未经授权发布他人身份证号码、照片等个人隐私资料，侵犯他人肖像权、隐私权等合法权益等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>c.</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>捏造事实公然丑化他人人格，或用侮辱、诽谤等方式损害他人名誉等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>d.</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>未经授权发布企业商业秘密，侵犯企业合法权益等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>首次出现此类侵权行为将对违规内容进行删除处理，多次出现或情节严重的将对违规帐号予以一定期限内封号处理。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>色情及色情擦边类内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>1</span>）散布淫秽、色情内容，包括但不限于招嫖、寻找一夜情、性伴侣等内容。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>2</span>）发送以色情为目的的情色文字、情色视频、情色漫画等内容，但不限于上述形式。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>3</span>）长期发送色情擦边、性暗示类信息内容，以此来达到吸引用户的目的。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>暴力内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>1</span>）散播人或动物被杀、致残以及枪击、刺伤、拷打等受伤情形的真实画面。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>2</span>）出现描绘暴力或虐待儿童等内容。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>3</span>）出现吸食毒品、自虐自残等令人不安的暴力画面内容。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>4</span>）无资质销售仿真枪、弓箭、管制刀具、气枪等含有杀伤力枪支武器等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>5</span>）出现以鼓励非法或鲁莽使用方式等为目的而描述真实武器的内容等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>赌博类内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>发送组织聚众赌博、出售赌博器具、传授赌博（千术）技巧、方式、方法等内容。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>危害平台安全内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>1</span>）发送钓鱼网站等信息，诱使用户上当受骗蒙受损失。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>2</span>）发送病毒、文件、计算机代码或程序，可能对本</span><span\n" +
                "lang=EN-US style='font-size:22.0pt;color:black'>app</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>消息发送服务的正常运行造成损害或中断。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>涉黑类内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>发送替人复仇、收账等具有黑社会性质的信息；雇佣、引诱他人从事恐怖、暴力等活动；拉帮结派，招募成员，对社会秩序构成潜在危害的内容。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>非法物品类内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>包括但不限于买卖发票；出售假烟、假币、赃物、走私物品；违法办证刻章、代办身份证、信用卡、办理手机复制卡等信息；交易人体器官等内容；国家保护、珍稀野生龟类；龟类禁药等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>诱导分享、诱导关注类内容</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>1</span>）强制用户分享：分享后才能继续下一步操作。包括但不限于：分享后方可预定，分享后方可知道答案等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>2</span>）利诱用户分享：分享后对用户有奖励。包括但不限于：邀请好友拆礼盒，集赞，分享可增加一次抽奖机会等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span style='font-size:\n" +
                "22.0pt;font-family:宋体;color:black'>（<span lang=EN-US>3</span>）胁迫、煽动用户分享：用夸张言语来胁迫、引诱用户分享。包括但不限于\n" +
                "：“不转不是中国人”“请好心人转发一下”“转发后一生平安”“转疯了”“必转”等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-align:justify;text-justify:inter-ideograph'><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>其他涉及违法违规或违反相关规则的内容。</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span lang=EN-US style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>&nbsp;</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><b><span style='font-size:22.0pt;font-family:宋体;color:black'>（二）<strong>供求板块</strong></span></b></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>广告类：</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>1</span>）欺诈虚假广告类</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>以骗取钱财为目的的欺诈广告（例如网赚、中奖类信息）；恶意低价销售龟类、龟药及龟的周边产品等，以此为手段吸引神龟<span\n" +
                "lang=EN-US>APP</span>用户上当受骗，达到骗取钱财的目的。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>2</span>）非法物品及违法广告类内容</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>违法广告包括但不限于：买卖发票、出售假烟、假币、赃物、走私物品；违法办证刻章、代办身份证、信用卡、办理手机复制卡等信息；交易人体器官等内容；出售国家保护珍稀野生类龟；龟类禁药。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>非法物品包括但不限于：象牙、虎骨等非法野生动物制品、贩卖毒品、窃听器、军火、人体器官、迷药、国家机密，信用卡套现，办证，非法刻章，性虐、国家保护珍稀龟类；龟类禁药。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>3</span>）广告推荐商品本身和帐号所公示身份（包含注册及公示的主体资料及运营业务范围）无关，如：帐号名称为心情语录，实际售卖减肥产品等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>4</span>）禁止恶意刷屏。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span lang=EN-US style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>&nbsp;</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>不实信息类内容：</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;&nbsp;&nbsp;&nbsp;</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体;color:black'>本规则所称的不实信息，指由神龟网<span\n" +
                "lang=EN-US>APP</span>用户等主体编造、转发、传播的虚构事实、隐瞒真相等信息。包括但不限于：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>1</span>）涉及反对宪法确定的基本原则、社会主义制度、危害国家统一、主权和领土完整、泄露国家秘密、危害国家安全或者损害国家荣誉和利益等政治类不实信息。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>2</span>）煽动国家、地区、民族、宗教间仇恨、歧视、误解，损害善良风俗的不实信息。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>3</span>）扰乱社会秩序、引起或可能引起公众恐慌的不实信息。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>4</span>）宣扬邪教和封建迷信的不实信息。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>（<span\n" +
                "lang=EN-US>5</span>）与生活常识、公众话题相关的不实信息。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><b><span style='font-size:22.0pt;font-family:宋体;color:black'>（三）<strong>龟蜜圈板块</strong></span></b></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span style='font-size:22.0pt;font-family:宋体;color:black'>禁止发广告。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>六、用户隐私制度</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>尊重用户个人隐私是本站的一项基本政策。所以，作为对以上第二点注册资料分析的补充，本站一定不会在未经合法用户授权时公开、编辑或透露其注册资料及保存在本站中的非公开内容，除非有法律许可要求或本站在诚信的基础上认为透露这些信件在以下四种情况是必要的：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>遵守有关法律规定，遵从本站合法服务程序。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>保持维护本站的商标所有权。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(3)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>在紧急情况下竭力维护用户个人和社会大众的隐私安全。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(4)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>符合其他相关的要求。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>七、用户的帐号，密码和安全性</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户一旦注册成功，成为本站的合法用户，将得到一个密码和用户名。您可随时根据指示改变您的密码。用户将对用户名和密码安全负全部责任。另外，每个用户都要对以其用户名进行的所有活动和事件负全责。用户若发现任何非法使用用户帐号或存在安全漏洞的情况，请立即通告本站。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>八、拒绝提供担保</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户个人对网络服务的使用承担风险。本站对此不作任何类型的担保，不论是明确的或隐含的，但是不对商业性的隐含担保、特定目的和不违反规定的适当担保作限制。本站不担保服务一定能满足用户的要求，也不担保服务不会受中断，对服务的及时性，安全性，出错发生都不作担保。本站对在本站上得到的任何商品购物服务或交易进程，不作担保。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>九、有限责任</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站对任何直接、间接、偶然、特殊及继起的损害不负责任，这些损害可能来自：不正当使用网络服务，在网上购买商品或进行同类型服务，在网上进行交易，非法使用网络服务或用户传送的信息有所变动。这些行为都有可能会导致本站的形象受损，所以本站事先提出这种损害的可能性。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十、对用户信息的存储和限制</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站不对用户所发布信息的删除或储存失败负责。本站有判定用户的行为是否符合本站服务条款的要求和精神的保留权利，如果用户违背了服务条款的规定，本站有中断对其提供网络服务的权利。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十一、用户管理</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户单独承担发布内容的责任。用户对服务的使用是根据所有适用于本站的国家法律、地方法律和国际法律标准的。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户必须遵循</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>从中国境内向外传输技术性资料时必须符合中国有关法规。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>使用网络服务不作非法用途。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(3)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>不干扰或混乱网络服务。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(4)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>遵守所有使用网络服务的网络协议、规定、程序和惯例。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户须承诺不传输任何非法的、骚扰性的、中伤他人的、辱骂性的、恐性的、伤害性的、庸俗的，淫秽等信息资料。另外，用户也不能传输何教唆他人构成犯罪行为的资料；不能传输助长国内不利条件和涉及国家安全的资料；不能传输任何不符合当地法规、国家法律和国际法律的资料。未经许可而非法进入其它电脑系统是禁止的。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>若用户的行为不符合以上提到的服务条款，本站将作出独立判断立即取消用户服务帐号。用户需对自己在网上的行为承担法律责任。用户若在本站上散布和传播反动、色情或其他违反国家法律的信息，利用漏洞恶意获取不正当利益、或影响他人的利益，本站的系统记录有可能作为用户违反法律的证据。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十二、保障用户</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>同意保障和维护本站全体成员的利益，负责支付由用户使用超出业务范围引起的律师费用，违反服务条款的损害补偿费用等。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十三、结束服务</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户或本站可随时根据实际情况中断一项或多项网络服务。本站不需对任何个人或第三方负责而随时中断服务。用户对后来的条款修改有异议，或对本站的服务不满，可以行使如下权利：</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(1)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>停止使用本站的网络服务。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span lang=EN-US style='font-size:22.0pt;font-family:\n" +
                "宋体;color:black'>(2)&nbsp;</span><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>通告本站停止对该用户的服务。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>结束用户服务后，用户使用网络服务的权利马上中止。从那时起，用户有权利，本站也没有义务传送任何未处理的信息或未完成的服务给户或第三方。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十四、通告</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>所有发给用户的通告都可通过重要页面的公告或电子邮件或常规的信件传送。用户协议条款的修改、服务变更、或其它重要事件的通告都会以此形式进行。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十五、参与广告策划</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>用户在他们发表的信息中加入宣传资料或参与广告策划，在本站的免费服务上展示他们的产品，任何这类促销方法，包括运输货物、付款、服务、商业条件、担保及与广告有关的描述都只是在相应的用户和广告销售商之间发生。本站不承担任何责任，本站没有义务为这类广告销售负任何一部分的责任。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十六、网络服务内容的所有权</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本站定义的网络服务内容包括：文字、软件、声音、图片、录象、图表、广告中的全部内容；电子邮件的全部内容；本站为用户提供的其他信息。所有这些内容受版权、商标、标签和其它财产所有权法律的保护。所以，用户只能在本站和广告商授权下才能使用这些内容，而不能擅自复制、再造这些内容、或创造与内容有关的衍生产品。本站所有的文章版权归原文作者和本站共同所有，任何人需要转载本站的文章，必须征得原文作者或本站授权。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><b><span style='font-size:22.0pt;font-family:宋体;color:black'>十七、<strong>责任限制</strong></span></b></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>如因不可抗力或其他本站无法控制的原因使本站销售系统崩溃或无法正常使用导致网上交易无法完成或丢失有关的信息、记录等，本站不承担责任。但是本站会尽可能合理地协助处理善后事宜，并努力使客户免受经济损失。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>除了本站的使用条件中规定的其它限制和除外情况之外，在中国法律法规所允许的限度内，对于因交易而引起的或与之有关的任何直接的、间接的、特殊的、附带的、后果性的或惩罚性的损害，或任何其它性质的损害，本站、本站的董事、管理人员、雇员、代理或其它代表在任何情况下都不承担责任。本站的全部责任，不论是合同、保证、侵权<span\n" +
                "lang=EN-US>(</span>包括过失</span><span lang=EN-US style='font-size:22.0pt;\n" +
                "color:black'>)</span><span style='font-size:22.0pt;font-family:宋体;color:black'>项下的还是其它的责任，均不超过您所购买的与该索赔有关的商品价值额。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><span lang=EN-US style='font-size:22.0pt;font-family:宋体;color:black'>&nbsp;</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm'><strong><span style='font-size:22.0pt;font-family:宋体;color:black'>十八、法律管辖和适用</span></strong></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本协议的订立、执行和解释及争议的解决均应适用中国法律。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>如发生本站服务条款与中国法律相抵触时，则这些条款将完全按法律规定重新解释，而其它合法条款则依旧保持对用户产生法律效力和影响。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>本协议的规定是可分割的，如本协议任何规定被裁定为无效或不可执行，该规定可被删除而其余条款应予以执行。</span></p>\n" +
                "\n" +
                "<p style='margin-top:3.75pt;margin-right:0cm;margin-bottom:3.75pt;margin-left:\n" +
                "0cm;text-indent:21.0pt'><span style='font-size:22.0pt;font-family:宋体;\n" +
                "color:black'>如双方就本协议内容或其执行发生任何争议，双方应尽力友好协商解决；协商不成时，任何一方均可向本站所在地的人民法院提起诉讼。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal align=left style='text-align:left'><b><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体'>&nbsp;</span></b></p>\n" +
                "\n" +
                "<p class=MsoNormal align=left style='margin-left:0cm;text-align:left;\n" +
                "text-indent:0cm'><b><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>（四）</span></b><b><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>神龟网商城入驻协议</span></b></p>\n" +
                "\n" +
                "<p class=MsoNormal align=left style='text-align:left'><b><span lang=EN-US\n" +
                "style='font-size:22.0pt;font-family:宋体'>&nbsp;</span></b></p>\n" +
                "\n" +
                "<p class=MsoNormal style='text-indent:44.0pt'><span style='font-size:22.0pt;\n" +
                "font-family:宋体'>欢迎使用神龟网<span lang=EN-US>APP</span>网上商城。以下所述条款和条件即构成您与神龟网商城就使用服务所达成的协议。一旦您使用了该服务，即表示您已接受了以下所述的条款和条件。如果您不同意接受全部的条款和条件，那么您将无权使用该服务。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>本协议就用户入驻平台及进行交易事宜达成以下协议：</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>一、 入驻许可</span></p>\n" +
                "\n" +
                "<p class=MsoNormal style='text-indent:44.0pt'><span style='font-size:22.0pt;\n" +
                "font-family:宋体'>用户一旦入驻平台，平台有权利根据自身的业务调整或业务需要在不通知用户的情况下终止用户在平台的入驻。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>二、用户的权利和义务</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>1. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，结算必需使用平台指定的在线支付渠道。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>2. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，用户与平台之间的结算需按当前平台结算方式支付给平台相关服务费。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>3. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户有义务提供且在平台公开披露用户入驻平台时、在平台发布交易、进行交易过程中平台要求用户提供的信息。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>4. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，买家在平台支付的交易款项统一由平台代收托管，买家在发货后平台约定的保障期（<span\n" +
                "lang=EN-US>15</span>天）内没有任何申诉，则届时平台将该款项扣除相关服务费后转交给用户。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>5. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，买家在平台付款后，商家未按约定发货，若商家超过三次存在延迟或者虚假发货、缺货的行为，神龟网有权要求补发，对违规严重的商家，神龟网有权与商家终止协议。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>6. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台交易，在收到活体龟时发现与商家描述不符，必须在收到龟<span\n" +
                "lang=EN-US>24</span>小时内申诉举证（通过龟实际照片、视频，与商家聊天记录等），由平台判定是否情况属实，若申诉属实，则平台按交易金额全额先行快速赔付给买家（买家终端设备的显示和活体龟之间存在的正常色差不属于商家描述不符），龟的去留问题由商家和买家自行协商。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>7. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台交易，商家负责将活体龟运送的过程中，由于任何原因导致龟不能及时送达或者受伤及死亡的，产生的损失由商家承担。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>8. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台交易，不能以任何理由拒收商家发出的活体龟，如涉及纠纷需遵循先收货再申诉的原则；如有交易纠纷，在申诉期间买家不得弃养或虐待龟，如在申诉期间买家拒收或弃养虐待龟，则平台不再提供任何保障及服务。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>9. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台交易，有义务科学正确地饲养活体龟，如果因饲养不当引起龟生病甚至死亡，后果由买家自负。买家所应遵循的饲养方式包括但不限于：</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>（<span\n" +
                "lang=EN-US>1</span>）按照商家指导的科学的饲养方法来饲养龟。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>（<span\n" +
                "lang=EN-US>2</span>）买家自接收龟当日起<span lang=EN-US>15</span>天内，为了龟的健康，不应让龟和其它宠物接触。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>（<span\n" +
                "lang=EN-US>3</span>）为了龟的健康，买家有义务保障龟生活环境的温度适宜，不宜过冷过热；环境清洁。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>（<span\n" +
                "lang=EN-US>4</span>）买家不应给龟乱投食非龟专用的食物。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>10.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，用户有义务为买家提供后期养宠方面的指导和提供给买家优质的售后服务。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>11.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>商家涉嫌违反法律、法规、政策、平台规则或违反承诺时，神龟网有权根据其自身的判断，直接扣除保证金进行赔付。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>12.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>神龟网商家违反神龟网相关规则，神龟网平台有权扣除保证金作为支付平台的违约金。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>13.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>商家骚扰、谩骂、恐吓，若买家投诉成立，超过三次，神龟网有权与商家终止协议。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>14.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>用户承诺的服务，当订单商品被神龟网官方客服判定质量问题和描述不符成立时，商家需承担运费给买家退货退款且按商家承诺的服务进行赔付。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>15.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>用户出售假货商品，若买家购买的商品，被神龟网官方客服判定为假货，商家需承担运费给买家退货退款且按交易约定赔付货款给买家。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>8</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>、发布或出售非约定商品</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>是指商家通过神龟网发布国家禁止出售的商品。一经查实，下架商家所有违规商品，情节严重的商家向神龟网支付违约金人民币<span\n" +
                "lang=EN-US>3000</span>元，同时平台保留追究法律责任的权力。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>11.\n" +
                "</span><span style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，如用户与买家引起交易纠纷，用户同意遵循平台的判定结果并依此判定承担相应的责任。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>三、 平台的权利和义务</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>1. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>平台有义务为用户在平台内提供可宣传的条件。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>2. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，买家付款后用户因宠物死亡或疾病不能继续正常交易，则平台有权利将该笔款项全额退还买家。若事后证实用户为不履行交易虚构事实，应此而造成的任何损失由用户承担，同时平台保留进一步追偿的权利。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>3. </span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>用户通过平台所发生的交易，该交易的商品如有与用户描述不符，若买家申请赔付，一旦平台判定情况属实，平台有权利将该笔交易款项全额扣除并赔付买家。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>四、 其他约定</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>1</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>、用户通过平台所发生的交易，若商家与买家引起交易纠纷，商家同意遵循平台的判定结果并依此判定承担相应的责任。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>2</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>、商家发布在平台上的交易，实际交易金额全部或部分不通过平台指定的支付渠道与买家结算，造成的任何损失与平台无关，且平台有权利立即单方面终止本协议并扣除所有商家已被平台代收托管的款项，若应此对平台造成任何损失平台保留进一步追偿的权利。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>3</span><span\n" +
                "style='font-size:22.0pt;font-family:宋体'>、 商家通过平台所发生的交易，如有买家申诉或索赔，且平台判定情况属实，若应此对平台造成任何损失平台保留进一步追偿的权利。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>本《用户协议》所定的任何条款的部分或全部无效者，不影响其它条款的效力。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:22.0pt;font-family:宋体'>本《用户协议》的一切解释权与修改权归神龟网所有。</span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span lang=EN-US style='font-size:22.0pt;font-family:宋体'>&nbsp;</span></p>\n" +
                "\n";
        // Html.fromHtml parses the markup into a Spanned, and setText shows it. Tags such as
        // <strong>, <b> and <p> become bold spans and paragraph breaks. The HTML parser treats the
        // \n characters inside the literal as whitespace, so line breaks on screen come from the
        // <p> elements, not from the newlines in the source. The paragraphs that hold only &nbsp;
        // survive whitespace collapsing because a non-breaking space counts as content, and they
        // act as blank spacer lines between sections. The single-argument overload of fromHtml is
        // the framework's legacy form. Inline CSS that the framework parser does not handle is
        // dropped, so many style attributes in the string have no visible effect.
        textview.setText(Html.fromHtml(html));

    }

    /**
     * Empty. The agreement is a compile-time constant built in initView, so this screen has no
     * data to load before or after the view is ready. Any future loading of the agreement from
     * elsewhere would need to produce an HTML string in the same form, to keep the single fromHtml
     * and setText path in initView working.
     */
    @Override
    protected void initData() {

    }

    /**
     * Empty. The only event source on this screen, the back image, is wired in initView right
     * after binding. Adding a handler here instead would require the views to be bound already,
     * which holds only if BaseActivity calls this after initView.
     */
    @Override
    protected void initEvent() {

    }

    /**
     * Ignores every argument: result, flag, fromNet, extra and param. This class starts no request
     * whose reply would need handling, so no delivered result changes what the screen shows. The
     * agreement text stays exactly as initView set it.
     */
    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object extra, Map<String, Object> param) {

    }
}
