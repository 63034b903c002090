package com.ralvotro.angpai.base.xxbase.http;

/**
 * Every field is a compile-time constant built from literals, so javac inlines it into each class
 * that reads it. After changing URL or a path, rebuild those classes or they keep the old address.
 */
public class XHttpUrl {

    /**
     * No constant below is built on ROOT, so changing it moves none of these endpoints.
     */
    public static final String ROOT ="http://pctest.staging.example/";
    public static final String URL = "https://www.mall.example/api/";
    /**
     * This ends in #, so anything appended lands in the URL fragment, which the browser keeps and
     * does not send to the server.
     */
    public static final String URL_WEB ="https://appweb.mall.example/#";


    /*============================================= 用户接口 =============================================*/

    /* *
     * 登录 /api/user/login/userLogin
     * @param mobile             手机
     * @param password            密码
     * */
    public final static String userLogin = URL + "user/login/userLogin";
    public final static String changeUser = URL + "user/common/changeUser";
    public final static String chooseUser = URL + "user/common/chooseUser";
    /**
     * The field name members differs from its path segment multipleList.
     */
    public final static String members = URL + "user/common/multipleList";
    /*
     * 微信登录
     * @param code 微信code
     */
    public final static String wxLogin = URL + "user/login/wxLogin";
    /*
     * 微信绑定手机号验证码登录
     * @param sid
     * @param mobile
     * @param code
     * */
    public final static String loginWxBind = URL + "user/login/wxBind";
    /*
     * 微信绑定
     * @param code 微信code
     * @param sid
     */
    public final static String infoWxBind = URL + "user/info/wxBind";
    /*
     * 验证码登录
     * @param mobile
     * @param code
     * */
    public final static String codeLogin = URL + "user/login/codeLogin";

    public final static String verifySms = URL + "user/common/verifySms";

    /**
     * 注册 /api/user/register/userRegister
     *
     * @param mobile        手机号
     * @param code          验证码
     * @param password      密码
     * @param re_password   重复密码
     * @param cust_name     姓名
     * @param invite_mobile 邀请人手机号、选填
     * */
    public final static String userRegister = URL + "user/register/userRegister";

    /**
     * 会员中心（主页）  /api/user/info/myHomePage
     */
    public final static String myHomePage = URL + "user/info/myHomePage";
    /**
     * This is its own path, user/info/myHomePageApp, not a parameter on myHomePage.
     */
    public final static String myHomePageApp = URL + "user/info/myHomePageApp";
    public final static String salesman = URL + "user/info/salesman";
    /**
     * 常用收货地址  /api/user/info/deliveryAddress
     * @param method 1-添加，2-修改，3-删除，4-设为默认,5-收货地址列表
     * @param deliver_id  收货地址id
     * @param cust_name  收件人姓名
     * @param mobile 收件人手机号
     * @param province_code 省code、选填
     * @param city_code  市code、选填
     * @param county_code  区code、选填
     * @param detail_address 详细地址
     */
    public final static String deliveryAddress = URL + "user/info/deliveryAddress";


    /**
     * 区域获取   /api/common/district
     * @param abbreviation 区域简称
     */
    public final static String district = URL + "common/district";


    /**
     * 修改手机号   /api/user/accountSecurity/mobileChange
     * @param mobile 新手机号
     * @param code 验证码
     * @param postscript 不传则保存
     */
    public final static String mobileChange = URL + "user/accountSecurity/mobileChange";

    /**
     * This and verifyResetPassword share the user/accountSecurity/ prefix with mobileChange.
     */
    public final static String findMobile = URL + "user/accountSecurity/findMobile";
    public final static String verifyResetPassword = URL + "user/accountSecurity/verifyResetPassword";


    /**
     * 获取未读消息数量  /api/user/message/getUnreadMessageNumber
     */
    public final static String getUnreadMessageNumber = URL + "user/message/getUnreadMessageNumber";

    /**
     * 获取商品资质信息   /api/goods/goodsQualification
     * @param goods_id 商品ID
     */
    public final static String goodsQualification = URL + "goods/goodsQualification";

    /**
     * 获取会员步数、排行、等级  /api/user/info/userRank
     */
    public final static String userRank = URL + "user/info/userRank";

    /**
     * 获取会员订单数  /api/user/transaction/getGoodsOrderListCount
     * @param cust_id 客户ID，选填
     * @param order_status 不传-全部，-1-已取消，0-待审核，1-已确认，2-已付款，3-待配货，4-已分单，5-部分分单，6-配货中，7-部分发货，8-已发货，9-配货中，14-已签收，14-部分签收，15-已完成，16-复审中，17-退货中，18-已退货，98-复审拒绝，16-已复审
     */
    public final static String getGoodsOrderListCount = URL + "user/transaction/getGoodsOrderListCount";

    /**
     * 近7天步数和行程   /api/user/info/freightLine
     * @param day_number 天数：传7，暂时都传7 ，15,30 后面备用
     */
    public final static String freightLine = URL + "user/info/freightLine";

    /**
     * 预计今日行程  /api/user/expectedFreightLine
     */
    public final static String expectedFreightLine = URL + "user/expectedFreightLine";


    /**
     * 获取分享二维码图片   /api/common/uploadPicture
     * @param cust_id 客户、选填
     * @param page_path 小程序页面地址
     * @param scene 参数
     */
    public final static String uploadPicture = URL + "common/uploadPicture";


    /**
     * 获取个人信息  /api/user/info/userInfo
     */
    public final static String userInfo = URL + "user/info/userInfo";

    /**
     * 获取资质列表   /api/user/qualification/getUserQualification
     */
    public final static String getUserQualifyList = URL + "user/qualification/getUserQualification";

    /**
     * This shares the user/qualification/ prefix with getUserQualifyList, submitQualification,
     * getlicence and confirm.
     */
    public final static String getNeedQualification = URL + "user/qualification/getNeedQualification";

    /**
     * 提交资质证件   /api/user/qualification/submitQualification
     * @param qualification_id 资质id
     * @param voucher_id 资质证件id
     * @param url 证件url
     */
    public final static String submitQualification = URL + "user/qualification/submitQualification";


    /**
     * 资质证件列表   /api/user/qualification/licence
     * @param qualification_id 资质ID
     * @param cust_id 	客户ID、选填
     */
    public final static String getlicence = URL + "user/qualification/licence";

    /**
     * The field getlicence maps to the path segment licence, and popLicence sits beside it.
     */
    public final static String popLicence = URL + "user/qualification/popLicence";

    /**
     * 单个资质任务点击进去主页用的接口   /api/user/qualification/confirm
     * @param qualification 资质ID
     */
    public final static String confirm = URL + "user/qualification/confirm";


    /**
     * 新增反馈意见  /api/user/info/addFeedback
     * @param title  标题
     * @param {string} content 	内容
     */
    public final static String addFeedback = URL + "user/info/addFeedback";


    /**
     * 新增投诉建议   /api/user/info/addProposal
     * @param content 内容
     * @param order_no 订单编号，选填
     */
    public final static String addProposal = URL + "user/info/addProposal";


    /**
     * 获取联系人电话地址列表   /api/user/info/contactInfo
     * @param method 列表传1，修改传2
     * @param person_id 联系人id
     * @param cust_id 客户ID，选填
     * @param cust_name 联系人姓名，选填
     * @param mobile 	联系人手机号，选填
     * @param province_code 	省code，选填
     * @param city_code 	市code，选填
     * @param county_code 	区code，选填
     * @param area 	    联系人地址，选填
     */
    public final static String contactInfo = URL + "user/info/contactInfo";


    /**
     * 修改联系人  /api/user/info/updateContact
     * @param cust_name 联系人姓名，选填
     * @param mobile 	联系人手机号，选填
     * @param province_code 	省code，选填
     * @param city_code 	市code，选填
     * @param county_code 	区code，选填
     * @param area 	    联系人地址，选填
     */
    public final static String updateContact = URL + "user/info/updateContact";


    /**
     * 获取发票列表   /api/user/invoicing
     * @param title_type 类型，0-个人，1-企业
     * @param invoice_type 发票类型，0-增值税普通发票，1-增值税专用发票，2-电子普通发票，3-电子专用发票
     * @param invoice_title 发票抬头
     * @param tax_number 纳税人识别号
     * @param mobile 公司电话，选填
     * @param opening_bank 开户行，选填
     * @param bank_account 银行账号，选填
     * @param invoice_id 发票ID，选填
     * @param method 新增发票传1，修改发票传2，删除发票传3，发票列表传4
     */
    public final static String einvoice = URL + "user/invoicing";

    /**
     * This resolves to the same address as einvoice. Per the einvoice notes, the method parameter
     * (1 add, 2 edit, 3 delete, 4 list) picks the operation, not the path.
     */
    public final static String einvoice_up = URL + "user/invoicing";

    /**
     * This is a sibling path, user/invoicing_order, not a sub-path of user/invoicing.
     */
    public final static String invoicing_order = URL + "user/invoicing_order";


    public final static String sendSms = URL + "user/common/sendSms";



    public final static String payList = URL + "pay/list";

    /**
     * This is the same address as payOrder further down (pay/payOrder).
     */
    public final static String ewmPay = URL + "pay/payOrder";



    /**
     * Salesman paths mix depths: customer_list is under salesman/sign/, customer_statistics under
     * salesman/center/, and customer_buy_list directly under salesman/.
     */
    public final static String customer_list = URL + "salesman/sign/customer_list";//客户列表
    public final static String customer_buy_list = URL + "salesman/customer_buy_list";//消费记录
    public final static String customer_statistics = URL + "salesman/center/customer_statistics";//客户统计

    /**
     * Both of these resolve under salesman/center/.
     */
    public final static String salesman_statistics = URL + "salesman/center/salesman_statistics";
    public final static String total_statistics = URL + "salesman/center/total_statistics";
    public final static String my_record = URL + "salesman/my_record";
    public final static String team_record = URL + "salesman/team_record";
    /**
     * This resolves to salesman/sign/create, a child of the salesman/sign path used by sign_qm.
     */
    public final static String sign_create = URL + "salesman/sign/create";
    public final static String send_head = URL + "salesman/head";
    /**
     * This lives under pay/, not salesman/.
     */
    public final static String paymentStatus = URL + "pay/paymentStatus";

    /**
     * This uses the promotion/ad/intact/ prefix, the same as the home floor endpoints further
     * down.
     */
    public final static String judge_pass = URL + "promotion/ad/intact/judge_pass";

    public final static String lang_ya_list = URL + "salesman/lang_ya_list";

    public final static String orderList = URL + "salesman/orderList";
    public final static String commissionItem = URL + "salesman/commissionItem";
    /**
     * This is salesman/goods/list, and giftList is its sibling salesman/goods/giftList.
     */
    public final static String salesman_goods_list = URL + "salesman/goods/list";
    public final static String updatePassword = URL + "salesman/updatePassword";


    public final static String sign_banner = URL + "salesman/ad";
    /**
     * This is the bare salesman/sign path; sign_list and sign_create append /list and /create.
     */
    public final static String sign_qm = URL + "salesman/sign";//签名状态
    public final static String sign_list = URL + "salesman/sign/list";

    public final static String salesman_msg = URL + "salesman/salesman_msg";//招商
    public final static String goods_sale_statistics = URL + "salesman/center/goods_sale_statistics";//奖励
    public final static String goods_sale_list = URL + "salesman/goods_sale_list";//奖励
    public final static String giftList = URL + "salesman/goods/giftList";

    public final static String agriculturalJspay = URL + "pay/agriculturalJspay";//农行微信


    public final static String bankList = URL + "pay/bankList";

    /**
     * bankApply and bankConfirm are separate paths under pay/, as are bankPayApply and
     * bankPayConfirm below.
     */
    public final static String bankApply = URL + "pay/bankApply";
    public final static String bankConfirm = URL + "pay/bankConfirm";

    public final static String bankPayApply = URL + "pay/bankPayApply";
    public final static String bankPayConfirm = URL + "pay/bankPayConfirm";

    /**
     * This is under common/, not pay/ like bankList.
     */
    public final static String getBankInfo = URL + "common/getBankInfo";

    /**
     * This is a full literal, not URL + path, so editing URL moves neither this nor the Zfb line
     * below. Both currently equal URL plus a pay/ path.
     */
    public final static String AppWxInvestmentPromotionPayment = "https://www.mall.example/api/pay/AppWxInvestmentPromotionPayment";//微信加盟商
    /**
     * Change this by hand whenever URL changes, the same as the Wx line above.
     */
    public final static String AppZfbInvestmentPromotionPayment = "https://www.mall.example/api/pay/AppZfbInvestmentPromotionPayment";//支付宝加盟商


    /*============================================= 账户接口 =============================================*/


    public final static String byNow = URL + "rebate/byNow";    //最新返利记录
    public final static String totalAmount = URL + "rebate/totalAmount";//总返利
    /**
     * This is under user/assets/, not rebate/ like its neighbours.
     */
    public final static String allAmount = URL + "user/assets/allAmount";
    public final static String byNo = URL + "rebate/byNo";//返利记录
    /**
     * draw is its own top-level segment under /api/.
     */
    public final static String toDraw = URL + "draw/toDraw";

    public final static String byMonth = URL + "rebate/byMonth";        //返利月收益
    /**
     * The rebate_ prefix keeps this apart from goodsList (goods/goodsInfo/list); they are
     * different addresses.
     */
    public final static String rebate_goodsList = URL + "rebate/goodsList";     //返利推广商品
    /**
     * This is under user/transaction/, like getGoodsOrderList.
     */
    public final static String getBatch = URL + "user/transaction/getBatch";

    /*============================================= 商品接口 =============================================*/

    /**
     * 获取购物车数据  /api/goods/cart/getAllBasketApp
     * */
    public final static String getAllBasketApp = URL + "goods/cart/getAllBasketApp";

    /**
     * 删除购物车数据  /api/goods/cart/delBasket
     * @param basket_ids  购物车id  多个,拼接
     * */
    public final static String delBasket = URL + "goods/cart/delBasket";

    /**
     * 更新购物车数量或者属性  /api/goods/cart/updateGoodsCart
     * @param basket_id  购物车id
     * @param method  修改方式 1数量、2 属性
     * @param goods_number 数量、选填
     * @param goods_attr_ids 商品属性、选填
     * */
    public final static String updateGoodsCart = URL + "goods/cart/updateGoodsCart";


    /***
     * 选择查询数据  /api/goods/cart/updateSelect
     * @param basket_id    购物车id 多个
     * @param is_choose    传递0或者1
     * @param cart_type   购物车类型 0默认、1团购、2砍价
     * */
    public final static String updateSelect = URL + "goods/cart/updateSelect";

    /**
     * This shares the goods/cart/ prefix with the cart endpoints above.
     */
    public final static String settleAccount = URL + "goods/cart/settleAccount";

    /**
     * These are under goods/favorite/, although the field names carry no favorite prefix.
     */
    public final static String addGoods = URL + "goods/favorite/addGoods";
    public final static String delGoods = URL + "goods/favorite/delGoods";

    /**
     * 获取菜单列表（修改）  /api/goods/category/menu  qx_menu
     * { "ok":1,
            "msg":"请求成功",
            "code":200,
                "data": [ ... ]
                }
     * 1.id不唯一，两个不同数组的id可以相同，但同一数组不能有重复的id。
     * 2.pid是id一级级下来是父子关系，如果pid相同，则默认是同级，可作为tab切换。
        * id,pid == 0 作为tab栏
        * id,pid != 0 作为副tab栏
     * */
    public final static String qx_menu = URL + "goods/category/menu";

    public final static String rechargeSwitch = URL + "common/rechargeSwitch";    //判断支付方式
    public final static String getConfig = URL + "common/getConfig";    //获取配置信息

    /**
     * 获取商品列表   /api/goods/goodsInfo/list
     * @param cat_id 分类ID，选填
     * */
    public final static String goodsList = URL + "goods/goodsInfo/list";

    /**
     * 赠送计算 /api/salesman/commissionGoods
     * @param mobile_phone 订单号
     * @param goods 商品信息
     {goods_id: 商品ID
      name: 商品名称（选填）
      shop_price: 不含超级会员折扣的商品价格（选填）
      super_price: 超级会员折扣价（选填）
      attr_id: 商品属性ID
      attr: 商品属性（选填）
      number: 商品数量}
     */
    public final static String commissionGoods = URL + "salesman/commissionGoods";


    /**
     * This is the same address as ewmPay (pay/payOrder).
     */
    public final static String payOrder = URL + "pay/payOrder";


    /*============================================= 优惠券接口 =============================================*/

    public final static String notReceivedCoupon = URL + "coupon/notReceivedCoupon";

    /**
     * 领取优惠券 /api/promotion/coupon/receiveHongbao
     */
    public final static String receiveHongbao = URL + "promotion/coupon/receiveHongbao";

    /**
     * 未领取红包弹窗 /api/promotion/coupon/notReceivedHongbaoPop
     */
    public final static String notReceivedHongbaoPop = URL + "promotion/coupon/notReceivedHongbaoPop";

    /**
     * 未领取红包常驻 /api/promotion/coupon/notReceivedTips
     */
    public final static String notReceivedTips = URL + "promotion/coupon/notReceivedTips";


    /**
     * 订单列表带未领取红包小标记 /api/promotion/coupon/orderNotReceivedTips
     */
    public final static String orderNotReceivedTips = URL + "promotion/coupon/orderNotReceivedTips";


    /*============================================= 微官网接口 =============================================*/

    public final static String getHome = URL + "promotion/ad/index";//首页接口

    /**
     * This is under promotion/ but outside ad/, unlike its neighbours.
     */
    public final static String get_choujiang_status = URL + "promotion/get_choujiang_status";

    public final static String adByPage = URL + "promotion/ad/byPage";
    /**
     * notRightPop further down resolves to this same promotion/ad/adIndexByPosition address.
     */
    public final static String adIndexByPosition = URL + "promotion/ad/adIndexByPosition";
    /**
     * This is under goods/ad/, not promotion/ad/.
     */
    public final static String indexChineseHerb = URL + "goods/ad/indexChineseHerb";

    public final static String brand_floor = URL + "promotion/ad/intact/brand_floor";       //附近品牌
    public final static String big_health_diy_one_floor = URL + "promotion/ad/intact/big_health_diy_one_floor";       //专家拼团
    public final static String big_health_diy_two_floor = URL + "promotion/ad/intact/big_health_diy_two_floor";       //大都会
    public final static String activity_floor = URL + "promotion/ad/intact/activity_floor";


    public final static String style_info = URL + "promotion/ad/intact/style_info";       //首页信息


    //    首页左边
    public final static String qx_recommended_floor = URL + "promotion/ad/intact/qx_recommended_floor";
    //    右边视频
    public final static String recommended_floor = URL + "promotion/ad/intact/recommended_floor";
    //    右边图标
    public final static String qx_diy_floor = URL + "promotion/ad/intact/qx_diy_floor";
    //    左边二级页面
    public final static String diy_floor = URL + "promotion/ad/intact/diy_floor";
    //    直播
    public final static String checkLiveStatus = URL + "promotion/ad/intact/checkLiveStatus";
    //    跳出
    public final static String notRightPop = URL + "promotion/ad/adIndexByPosition";

    /*============================全部维生素商品==============================*/

    /* *
    * 条件搜索  /api/goods/search/onCondition
    * {type 搜索类型 cate 分类  brand 品牌 attr 参数  goods_main 搜索商品  type_book 搜索类型书select},
    * {value 搜索值 分类ID 品牌ID 参数ID（如：分类ID,品牌ID）(多个参数ID时使用 “,”逗号分隔“1, 2, 3”) 一定有 一定是js value},
    * {sort 排序字段 goods_id 商品ID shop_price 价格 sales_number 销量 cnt_hq cnt限期库存是否有货  1是有货 0否},
    * {order 排序规则 asc 增序 desc 减序},      {page 页数 默认1},
    * {pagesize 每页条数 默认10},      {brand_id 品牌ID   ...},
    * {keywords 搜索关键字(英文逗号分割)},      {ad_position 推荐位 首页推荐 index 首页精选推荐 select 分页商品推荐 revise 热门推荐 good} }
    * */
    public final static String onCondition = URL + "goods/search/onCondition";


    /**
     * This is the same address as qx_menu (goods/category/menu), so the id/pid rules noted there
     * describe this response too.
     */
    public final static String menu = URL + "goods/category/menu";

    /**
     * This uses the promotion/coupon/ prefix, like receiveHongbao and the other coupon endpoints.
     */
    public final static String getCoupon = URL + "promotion/coupon/getCoupon";


    /*============================================= 会员中心 =============================================*/

    /**
     * 订单列表  /api/user/transaction/getGoodsOrderList
     *
     * @param page         页
     * @param page_size    每页数量10条
     * @param fildList     筛选数据 （拼接） order_id 订单id、order_sn订单编号、consignee 活动名称
     * @param total_begin  下单金额起始
     * @param total_end    下单金额终点
     * @param dateList     1 今天、2 最近一周、3 一个月、4 3个月 or 5 自定义
     * @param start_date   自定义开始时间
     * @param end_date     自定义结束时间
     * @param orderState   0 待审核 1 已确认 2 已付款 3 待配货 4 已分单
     *                     5 部分分单 6 配货中 7 部分发货 8 已发货 9 配货中
     *                     14 已签收 14 部分签收 15 已完成 16 复审中 17 退货中
     *                     18 已退货 98 复审拒绝 16 已复审 多个时拼接
     * */
    public final static String getGoodsOrderList = URL + "user/transaction/getGoodsOrderList";


    /*============================          学习             ==============================*/

    /* *
     *  课程分类   /study/category/list
     * */
    public final static String study_tab_list = URL + "study/category/list";

    /* *
     *  首页 /study/course/list
     * */
    public final static String study_course_list = URL + "study/course/list";


    /* *
     * 头部详情   /study/episode/info
     * */
    public final static String study_episode_info = URL + "study/episode/info";


    /* *
     * 剧集视频列表   /api/study/episode/list
     * */
    public final static String study_episode_list = URL + "study/episode/list";
}
