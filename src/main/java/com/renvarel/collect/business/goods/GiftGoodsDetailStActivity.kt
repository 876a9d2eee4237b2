/*
 * Shows a gift item's detail page: a picture banner, the price passed in by the caller, goods
 * fields and an instruction section. start passes the goods id, a goods count and an optional
 * price. initView sets up the title bar's right actions and the banner, with auto-loop off, a page
 * indicator and a tap that opens a full-size preview. loadData queries by id and uses only the
 * first item returned. It fills the banner, then the price, and then, only when activityGoodsInfo
 * is present, the prices, name, stock, count, info list and either the instruction web content or
 * an empty state. A failed request shows its message and closes the page.
 */
package com.renvarel.collect.business.goods

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiRepository
import app.binding.GiftGoodsBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ImageBannerAdapter
import com.renvarel.collect.adapter.ProductInfoAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.GoodsPicture
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.ImagePreviewDialog
import com.renvarel.collect.utils.NoOpPageChangeListener
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.TitleBarHelper
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.getStockStatusText
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.utils.setSizeSpanText
import com.renvarel.collect.utils.setTopDrawable
import com.renvarel.collect.viewmodel.BaseViewModel

class GiftGoodsDetailStActivity : BaseActivity<GiftGoodsBinding, BaseViewModel>() {

    companion object {
        /**
         * 启动赠品详情页面。
         * @param context 上下文。
         * @param id 商品id。
         * @param goodsNumber 商品数量。
         * @param price 商品价格。
         */
        fun start(context: Context, id: Int, goodsNumber: Int, price: String?) {
            val intent = Intent(context, GiftGoodsDetailStActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("goods_number", goodsNumber)
            // A null price adds no extra, so loadData later reads null for "price" and passes that
            // to setPriceWithCurrency.
            price?.let { intent.putExtra("price", it) }
            context.startActivity(intent)
        }
    }

    /**
     * 图片轮播/预览。
     */
    val mBannerAdapter: ImageBannerAdapter by lazy { ImageBannerAdapter(ArrayList()) }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = getString(R.string.gift_goods_detail),
            rightIcon = R.drawable.ic_share
        )
    }

    override fun createViewModel(): BaseViewModel = defaultBaseViewModel()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_gift_goods_detail
    }

    override fun initView() {
        TitleBarHelper.postRightActions(mBaseActBinding, this)
        val banner = mContentBinding.banner
        banner.addBannerLifecycleObserver(this).isAutoLoop(false).setAdapter(mBannerAdapter)
        banner.addOnPageChangeListener(object : NoOpPageChangeListener() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position is zero-based, so the first of three pictures reads "1/3".
                mContentBinding.tvIndicator.text = "${position + 1}/${mBannerAdapter.getRealCount()}"
            }
        })
        banner.setOnBannerListener(this::onBannerClick)
    }

    /**
     * 轮播图片点击回调，展示大图预览弹窗。
     */
    private fun onBannerClick(v: Any?, pos: Int) {
        // Taps on data that is not a GoodsPicture are ignored; a null pictureUrl opens the dialog
        // with "".
        val pictureUrl = v as? GoodsPicture ?: return
        val dialog = ImagePreviewDialog(this, pictureUrl.pictureUrl ?: "")
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        baseViewModel.doRequest({
            // A missing intent or id becomes 0, and the request is still sent with that id.
            val goodsId = intent?.getIntExtra("id", 0).intOrZero()
            ApiRepository.queryAdvertisementsByIds(goodsId)
        }) {
            if (it.isSuccess()) {
                // A null or empty content list returns here, before any view is touched.
                val item = it.content?.firstOrNull() ?: return@doRequest
                val pictures = ArrayList<GoodsPicture>()
                val pictureUrl = item.goodsPictureVOList
                // A null picture list leaves the banner with no pictures.
                pictureUrl?.forEach { pic ->
                    pictures.add(GoodsPicture(pic.goodsId, pic.pictureUrl))
                }
                mContentBinding.banner.setDatas(pictures)
                // Set directly because the page-change listener runs only when the selected page
                // changes; the text starts at "1/" even when there are no pictures.
                mContentBinding.tvIndicator.text = "1/" + mBannerAdapter.getRealCount()
                val price = intent?.getStringExtra("price")
                price.setPriceWithCurrency(18, 18, mContentBinding.tvActivePriceValue)
                // When activityGoodsInfo is null, only the banner and the price above are filled;
                // the instruction section is not touched either.
                item.activityGoodsInfo?.let { goods ->
                    mContentBinding.tvSettlementPrice.text = PriceFormatter.formatMoneyLabel(goods.settlementPrice)
                    // Indices 0 to 5 cover the five-character "建议零售价" prefix, which is drawn at
                    // size 13 while the formatted price after it keeps the view's size.
                    setSizeSpanText("建议零售价 ${PriceFormatter.formatMoneyLabel(goods.marketPrice)}", 0, 5, mContentBinding.tvMarketPrice, 13)
                    // Hidden when the market price formats the same as a null price, so a missing
                    // market price does not show a label with no value.
                    mContentBinding.tvMarketPrice.visibility = if (PriceFormatter.formatMoneyLabel(goods.marketPrice) == PriceFormatter.formatMoneyLabel(null)) View.GONE else View.VISIBLE
                    mContentBinding.tvGoodsName.text = goods.goodsName
                    // A null quantity is turned into 0 before it is mapped to a stock status text.
                    mContentBinding.tvStock.text = "库存：${goods.quantity.intOrZero().getStockStatusText()}"
                    mContentBinding.tvGoodsNumber.text = "x${intent?.getIntExtra("goods_number", 0).intOrZero()}"
                    mContentBinding.rvGoodsInfo.layoutManager = LinearLayoutManager(mContentBinding.rvGoodsInfo.context)
                    mContentBinding.rvGoodsInfo.adapter = ProductInfoAdapter(goods.toLabeledList().toMutableList())
                    // 无商品说明时显示空状态，否则展示说明内容
                    val instruction = item.goodsInfoVO?.goodsInstruction?.content
                    // Both a null and an empty instruction show the empty-state text with its top
                    // drawable instead of the web content.
                    if (instruction.isNullOrEmpty()) {
                        mContentBinding.webContent.visibility = View.GONE
                        mContentBinding.tvEmpty.visibility = View.VISIBLE
                        setTopDrawable(R.drawable.layer_no_goods, 80f, 64f, mContentBinding.tvEmpty)
                    } else {
                        item.goodsInfoVO?.goodsInstruction?.content?.let { content ->
                            mContentBinding.webContent.setContent(content)
                        }
                        mContentBinding.webContent.visibility = View.VISIBLE
                        mContentBinding.tvEmpty.visibility = View.GONE
                    }
                }
            } else {
                // The toast is shown first, and then finish closes the page, so the user never
                // sees a half-filled detail view.
                ToastUtils.showTextToast(it.message).also { finish() }
            }
        }
    }

    override fun createContentBinding(content: View): GiftGoodsBinding = GiftGoodsBinding.bind(content)
}
