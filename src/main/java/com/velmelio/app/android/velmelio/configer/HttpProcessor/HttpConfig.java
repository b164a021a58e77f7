package com.velmelio.app.android.velmelio.configer.HttpProcessor;

/**
 * Request codes for the HTTP layer. Each constant carries the int that getType returns, and that
 * number, not the ordinal, identifies the call. The compiler does not check codes for uniqueness,
 * so a new constant needs a number no other constant uses.
 */
public enum HttpConfig {

    //配置统用类型
    getUsersData(10999),
    /**
     * Declared first yet holds the highest codes, 10999 down to 10997. Declaration order fixes
     * ordinal() and values() order, which here does not follow the codes.
     */
    contactUser(10998),
    logoutMessage(10997),
    /**
     * General and account calls use 1 to 119. Some numbers in that range, such as 9, 26 and 27,
     * belong to no constant.
     */
    mineLoginMobileAndPass(1),
    hpGetIndexFocusImgs(2),
    update(3),
    setLocation(4),
    sendSms(5),
    setPassword(6),
    userData(7),
    getCity(8),
    getProvince(10),
    getCityByProvince(11),
    findPassword(12),
    fgcCount(13),
    findMobile(14),
    register(15),
    loginOAuthId(16),//（QQ,微信,微博）第三方登录
    isOAuthId(17),//查询（QQ,微信,微博）用户ID是否存在
    oauthRegister(18),//第三登录-注册
    getProvinceAndCityByLocation(19),//位置信息解析为省份和城市
    updateMobile(20),//用户修改手机号码
    userList(21),//用户列表
    gaodeGpsToBaidduGps(22),//根据高德GPS转百度GPS
    shareContent(23),//资源分享内容
    wxUserVip(24),//微信支付产品VIP
    alipayUserVip(25),//支付宝支付产品VIP
    queryBrowerUser(28),//获取小区或社群浏览过的用户的头像
    objInterested(29),//根据 物资和 男女 得到 的感兴趣的人
    saveUserRealName(30),//保存用户实名信息
    userRealNameMsg(31),//获取用户实名信息
    userVipTime(32),//获取用户vip到期时间
    getTypePrice(33),//获取所有物资的浮动范围价格，包含平均价和高低价
    proportion(34),//获取用户认证开关状态
    setLogin(35),
    getRate(36),//获取比率值
    alipayUserInfo(37),//获取实名认证相关信息
    /**
     * Jumps from 37 to 97, then continues upward to 119 for account and payment calls.
     */
    baseUpload(97), //图片上传
    getUserLevel(98), //获取用户等级

    weixintoken(99),
    weixininfo(100),
    alipayRecharge(101),//充值
    wxRecharge(102),//微信充值
    accountPay(103),//账户支付创建商品订单
    getAccountOrderPrice(104),//获取订单金额
    addOrderPay(105),//账户支付
    getAccountLog(106),//获取账户流水
    updateAccountPassword(107),//修改账户密码
    myAccount(108),//账户详情
    isAccountSetPass(109),//判断账户是否设置过密码
    alipayUserBzj(110),//支付宝支付保证金
    wxUserBzj(111),//微信支付保证金
    getTxQuota(112),//获取提现额度
    getBindingAccountList(113),//获取用户绑定的账号
    applyCash(114),//申请提现
    bindingAccount(115),//绑定提现账号
    applybond(116),
    alipayOauth(117),
    checkAccountPassword(118),//验证账户密码是否正确
    showVip(119),//查询用户是否是VIP


  //  物资类别-----------------
    varietyList(1001),
    /**
     * Supply, address, sign-in and search calls occupy 1001 to 1098.
     */
    getType(1002),

    hpSupplyList(1003),
    hpSupplyDetail(1005),
    hpExtensionPrice(1006),//获取价格
    hpTopPrice(1007),//顶价格
    supplyReportPage(1008),//发布页面
    supplyReport(1009),//发布
    supplyDel(1010),//删除
    supplyFavorite(1011),//收藏
    supplyRefresh(1012),//刷新供应
    hpIsSoldOrPurList(1013),
    hpUserSupplyMsg(1014),//用户主页动态内容
    userAttention(1015),//判断动态用户是否存在关注列表中
    supplySoldOrPur(1016),//供应标记已售或已购
    alipayTopOrExtensionPay(1017),//支付宝支付顶或推广
    topOrExtensionPayWx(1018),//开通推广(微信)
    paySuccessStatus(1019),//修改支付状态通过订单号（微信）
    homePageHotSupply(1020),//首页热门供应
    isSoldOrPurMyList(1021),//我的供应和采购数 已售 已购
    updateTopOrExtension(1022),//修改检查
    sureUpdate(1023),//点了立即更新
    myFavoriteSupply(1024),
    myFavoriteWantBuy(1025),//获取我收藏的采购列表

    hpDayFreeCount(1026),//获取当前剩余发布个数
    supplyBuyPage(1027),//获取已选个数列表
    supplyPayWx(1028),//微信支付采购信息
    alipaySupplyPay(1029),//支付宝支付获取采购流水号
    farmSupply(1030),//获取身边供应
    addressSave(1031),//添加地址(修改地址，添加地址)
    userAddressList(1032),//获取用户的地址列表
    userAddressDel(1033),//删除供应物资地址
    followUser(1034),//我关注的用户列表
    fansUser(1035),//我的粉丝用户列表
    userMsg(1036),//获取用户表中信息
    getHomeCarouselImgs(1037),//获取首页轮播图
    everySearch(1038),//首页搜索信息
    mallSellGoods(1039),//商铺页面
    visitorFollowUser(1040),//访客页面 他关注的用户列表
    userSign(1041),
    visitorFansUser(1042),//访客页面 他的粉丝用户列表
    signCountDay(1043),//获取连续签到天数
    continueRankList(1044),
    userSignHistory(1045),//获取用户的所有签到历史记录
    myIntegral(1046),//获取用户的积分账户信息
    offLineList(1047),//获取线下课程列表
    alipayActMember(1048),//支付宝支付活动积分
    wxActMember(1049),//微信支付活动积分

    mySignUp(1051),//我报名的活动列表
    checkPrice(1052),//比价功能
    viewNumAdd(1053),//增加线下课程点击量
    lineSupplyComment(1054),//增加线下课程点评
    offLineGet(1055),//查找线下课程信息 根据id


    /**
     * Search calls start at 1091, leaving 1056 to 1090 unassigned.
     */
    supplySearch(1091),//搜索物资
    tieziSearch(1092),//搜索帖子
    videoSearch(1093),//搜索视频
    inquirySearch(1094),//搜索问诊
    goodsSearch(1095),//搜索商品
    businessSearch(1096),//搜索商铺
    providerSearch(1097),//搜索供求
    userSearch(1098),//搜索用户



    /**
     * Community calls use the 2xxx range, grouped by hundreds: circles in 21xx, posts in 22xx,
     * comments in 23xx.
     */
    gmGetFocusImgs(2001),//获取社群内容滚动图
    gmGetIndexCircleHots(2002),//获取热门圈子
    gmConcernCircle(2102),
    gmUnConcernCircle(2103),
    gmCircleListView(2104),//获取所有圈子列表
    gmUserConcernCircleListView(2105),
    gmGetCircleTypeView(2106),//获取圈子分类
    gmGetCircleInfo(2107),//根据圈子id获取圈子所有信息
    gmCircleApply(2108),//圈子申请
    /**
     * Five digits, so it sits outside the 21xx circle group even though it is declared among those
     * calls.
     */
    gmFindLivenessUserView(21088),//查找活跃用户
    findUserDynamice(2109),//查找用户发布动态

    /**
     * Also five digits, so 21101 does not fall between 2109 and 2110.
     */
    tagUserConcernCircleListView(21101),//获取圈子内标签的所有圈子
    getCircleBlockType(2110),//获取圈子分类

    userConcernCircleListView(2111),//社群内查看兴趣圈子
    findCircleNormalMember(2112),//根据圈子id 找圈子普通成员
    findCircleAdmin(2113),//根据圈子id 找圈子管理员

    gmSave(2201),//发帖子
    gmFavoritePost(2202),//帖子收藏
    gmUnFavoritePost(2203),//取消帖子收藏
    gmDigPost(2204),//帖子点赞
    gmUDigPost(2205),//取消帖子点赞

    gmDel(2207),

    gmPostToTop(2208),//置顶
    gmUnPostToTop(2209),//取消置顶
    gmPostToDigest(2210),//帖子加精
    gmUnPostToDigest(2211),//取消帖子加精

    gmIndexNew(2212),//首页最新帖子列表
    gmPostTopView(2213),
    gmIndexHot(2214),//首页热门帖子
    gmIndexConcern(2215),//首页关注的帖子
    gmCircleNewCreate(2216),//圈子最新发布帖子
    gmCircleNewReply(2217),//圈子最新回复帖子
    gmCircleElite(2218),//圈子精华帖子
    gmGetPostInfo(2219),
    gmGetResourcePermission(2220),
    gmReportPost(2221),
    gmFindUserPost(2222),
    findUserFavoritePost(2223),
    readPost(2225),//根据帖子id查找所以帖子信息
    getFindPostNew(2226),//根据帖子id 查询相关帖子 获取帖子相关

    gmsavePostComment(2301),//保存评论
    gmAddReplyComment(2302),//添加评论的回复
    gmDeleteCommentReply(2303),//删除评论回复
    gmDeleteComment(2304),//删除评论

    gmDigPostComment(2305),//评论点赞
    gmUnDigPostComment(2306),//取消评论点赞
    gmFindPostCommentView(2307),
    gmFindPostCommentReplyView(2308),
    gmReportPostComment(2309),


    //商会相关
    providerSave(3001),//供应商保存
    getProviderType(3002), //供应商品标签
    addGoods(3003),//提交供需
    updateGoods(3004),//修改供求
    delGoods(3005),//删除（修改状态为-1）
    providerGoods(3006),//供求基本信息
    providerItem(3007),//供求详情信息
    providerList(3008),//供应列表
    myProviderGoods(3009),//我的供应列表
    providerMyItem(3010),//我的供应详情（修改供求）
    wxProvider(3011),//供应商微信支付
    alipayProvider(3012),//供应商支付宝支付


    shopExtensionPrice(3013),//获取推广价格
    shopExtensionPayWx(3014),//微信支付推广订单
    alipayShopExtension(3015),//获取订单结果集


    homeHotShop(3016),//首页供应商
    providerUpdate(3017),
    providerExpose(3018),
    providerCollect(3019),//收藏
    collectList(3020),//收藏列表


    //三大会相关
    videoSegmentList(4000),//二级课程列表
    recentVideoList(4001),//最新课程
    rewardCount(4002),//获取打赏总数，与点评数
    commentNum(4003),//获取点赞总数，与点评数
    courseList(4004),//三大会全部课程
    courseItem(4005),//三大会课程详情

    /**
     * The 4000 and 5000 blocks each end with a call numbered xx99, set apart from their other
     * codes.
     */
    sguFav(4099),

    tipContent(5001),
    findInquiryTypeList(5002),
    sgHFav(5099),



   //农户相关
   saveFile(6000), //创建农场档案
   editFile(6001),//编辑农场档案
    saveFileDetail(6002),//农场信息 填写详细操作
    fileDetailList(6003),//农事记录列表
    dayFeedExcommend(6004),//当日重点农事
    userFileCount(6005),//用户收藏档案次数
    archivesSave(6006),// 档案详情 收藏
    typeCount(6007),// 档案详情 获取物资个数
    detailList(6008),// 档案详情 获取物资数据
    turtleList(6009),// 档案详情 获取自定义数据
    chooseList(6010),// 添加 选择这个信息
    chooseNorms(6011),// 添加 选择这个信息
    chooseCulture(6012),// 添加 选择这个信息
    delFile(6013),// 档案列表 删除

    specialFeed(6014),// 农事统计
    detailFile(6015),// 每一个档案点开 的详细信息 获取统计数据
    chooseOtherList(6016),// 添加档案 获取其它数据
    monthFeedCommend(6017),// 某月列表数据
    dayExplain(6018),// 推荐 获取所有推荐


    /**
     * Farm records use 6000 to 6018. 6046 stands alone before the trend calls at 61xx, news at
     * 62xx and wiki at 63xx.
     */
    getMessageUnRead(6046),
    trendVarietyList(6100),//获取正在行情列表
    queryTrendSpecial(6101),//获取各类型行情或资讯
    trendSave(6102),//用户发表行情资讯
    friendTrendList(6103),
    trendAttrList(6104), // cc 中获取行情类型属性
    trendVarietyDetail(6106), // cc  获取详细数据


    //资讯
    getNewsColumnType(6200), //获取标签类型
    findNewsListView(6201), //标签列表
    getNewsView(6202), //资讯详情
    findNewsKeywords(6203), //热门关键字
    findNewsRecommend(6204), //热门资讯
    findNewsCourse(6205), //三大会
    findNewsRelate(6206),
    digNews(6208), //点赞
    unDigNews(6209), //取消点赞
    newsCollect(6210), //收藏
    unNewsCollect(6211), //取消收藏
    collecNewsView(6212), //查找用户收藏
    addNewsSubmission(6214),

    saveNewsComment(6251), //保存资讯评论
    saveNewsCommentReply(6252), //保存资讯评论回复
    findNewsComment(6253), //查找一级评论保存资讯评论
    findNewsCommentReply(6254), //查找回复评论
    digNewsComment(6255), //点赞
    unDigNewsComment(6256), //取消点赞
    deleteNewsComment(6257), //删除评论


    //百科
    wikiEntryitem(6301),//百科的基本词条内容
    wikiEntrySearch(6302),//百科搜索
    wikiEntryLoad(6304),//加载词条




    //商城
    goodsStatus(7010),//商品状态
    businessDetail(7015),
    GoodsMyList(7021),
    /**
     * Declared after 7021 but numbered 7018. Mall codes in 7010 to 7099 are not listed in numeric
     * order.
     */
    goodsType(7018),//商品分类接口
    storeDataManage(7027),
    goodsTypeSecond(7033),//获取二级分类
    payStatus(7034),//查询商品订单支付状态
    updatePirce(7035),//云闪付修改价格

    assessBusinessList(7036),//获取订单中产品评论信息

    AssessSave(7037),//保存评价 和晒单


    confirmReceiving(7038),//确认收货
    confirmSend(7039),//卖家发货接口
    orderCancel(7040),//订单取消
    setAccounts(7041),

    orderBusiness(7042),//订单卖家列表
    orderUser(7043),//订单买家列表

    wxGoodsBuy(7044),//创建商品预支付单
    wxOrderGoodsBuy(7045),//创建商品订单预支付单

    goodsOrderItem(7046),//商品物流订单信息

    getShipTraces(7047),
    shipBinding(7048),
    shipArray(7049),
    orderCreate(7050),

    orderLike(7051),//你可能也喜欢


    alipayCoursePay(7052),//购买课程获取支付宝订单号
    alipayCourseRewards(7053),//课程打赏获取支付宝订单号
    alipayInquiryRewards(7054),//问诊获取支付宝订单号

    alipayGoodsBuy(7055),//创建商品订单
    alipayOrderGoodsBuy(7056),//创建商品订单,购物车
    /*--------------商会商户-----------------*/

    businessExtensionPrice(7085),//获取商户推广价格
    businessExtensionWeiXin(7086),//获取商户推广订单
    businessExtensionAliPay(7088),//保存购买支付宝 推广订单信息
    businessMyItem(7089),//获取我商户列表详情

    getBusinessYsOrderCount(7090),
    getBusinessOrderCount(7091),


    //-----------------------积分商城--------------
    getIntegralGoodslist(7092),//获取积分商品的列表
    integralGoodsItem(7093),//获取积分商品的详细信息

    luckDrawExchange(7094),//获取用户信息积分是否达到商品积分
    luckDraw(7095),//抽奖之前判断用户信息

    luckDrawShip(7096),//获取积分商品物流状态
    wxIntegralGoods(7097),//常规兑换微信支付
    alipayIntegralGoods(7098),//常规兑换支付宝支付
    getIntegralGoodsConsumeList(7099),//获取用户的颁奖历史记录



    /**
     * Last constant, with a code above every other. All real entries above it end with a comma, so
     * new ones can be inserted without touching this line.
     */
    end(100000);

   int type;
   /**
    * Stores the code unchanged, with no range or uniqueness check.
    */
   HttpConfig(int type){
      this.type=type;
   }
   /**
    * Use this value, not ordinal(), wherever a numeric code is needed. Reordering constants
    * changes ordinals but never these codes.
    */
   public int getType(){
      return type;
   }
}
