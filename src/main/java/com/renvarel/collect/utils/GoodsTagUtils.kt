/*
 * Turns product flags and custom name/color pairs into tag entries (name, outlined background,
 * text color) and shows them in a horizontal RecyclerView. buildTags emits the fixed flag tags
 * first, in the order self-operated, national code, collection, near-expiry, and then the custom
 * pairs in input order. Both kinds get their outline from createTagBackground. Every color string
 * passes through parseTagColor, which falls back to a resource color when parsing fails.
 * bindTagList derives the flags from a GoodsItemStBean and hides the list when no tag results.
 */
package com.renvarel.collect.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.adapter.TagAdapter
import com.renvarel.collect.bean.GoodsItemStBean

object GoodsTagUtils {

    /**
     * 构建标签列表
     *
     * @param nationalDrugCode 是否有国家码（显示标签）
     * @param collection 是否集（显示标签）
     * @param tagPairs 名称与颜色的 Pair，如 Pair("标签A", "#FF0000")
     * @param nearExpiry 是否近效期（显示标签）
     * @param selfOperated 是否自营仓（显示标签）
     * @return 标签列表 Triple<标签名称, 背景Drawable, 文字颜色>
     */
    fun buildTags(
        nationalDrugCode: Boolean? = null,
        collection: Boolean? = null,
        tagPairs: List<Pair<String, String>>? = null,
        nearExpiry: Boolean? = null,
        selfOperated: Boolean? = null,
    ): List<Triple<String, Drawable, Int>> {
        // Only a flag that is exactly true adds a tag; null and false are treated the same.
        val baseTagNames = mutableListOf<String>().apply {
            if (selfOperated == true) add("自营仓")
            if (nationalDrugCode == true) add("国家码")
            if (collection == true) add("集")
            if (nearExpiry == true) add("近效期")
        }

        val tagList = mutableListOf<Triple<String, Drawable, Int>>()

        // 基础标签（固定颜色和背景）
        baseTagNames.forEach { tagName ->
            val backgroundColor = "#FFC1A0"
            // Fixed tags share one outline color string and a resource text color, so only custom
            // tags vary in color.
            tagList.add(
                Triple(
                    tagName,
                    createTagBackground(backgroundColor),
                    getColorById(R.color.text_222222) // 固定文字颜色
                )
            )
        }

        // 自定义标签（根据传入颜色生成）
        tagPairs?.forEach { (tagName, colorStr) ->
            val background = createTagBackground(colorStr)
            // A custom tag uses its color for both outline and text; an unparsable string such as
            // "red1" makes both fall back to the default color.
            val textColor = parseTagColor(colorStr)
            tagList.add(Triple(tagName, background, textColor))
        }

        return tagList
    }

    /**
     * 绑定标签列表到 RecyclerView
     */
    fun bindTagList(
        rv: RecyclerView,
        item: GoodsItemStBean,
    ) {
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        // Any non-empty nationalDrugCode counts as present, while collection and deliveryService
        // must equal 1.
        val tagNationalCode = !item.nationalDrugCode.isNullOrEmpty()
        val tagCollection = item.collection == 1
        val tagSelfOperated = item.deliveryService == 1
        // nearExpiry is not passed here, so this method never shows the near-expiry tag.
        val adapter = TagAdapter(buildTags(tagNationalCode, tagCollection, item.getTagPairs(), selfOperated = tagSelfOperated).toMutableList())
        // Visibility follows the adapter's item count, so an item with no flags and no pairs hides
        // the whole row.
        rv.visibility = if (adapter.items.isEmpty()) View.GONE else View.VISIBLE
        rv.adapter = adapter
    }

    /**
     * 构建背景
     */
    fun createTagBackground(hexColor: String): Drawable {
        // Radius and stroke come from dimension resources in pixels; the stroke width is truncated
        // to Int for setStroke.
        val radiusDp = getDimensionById(R.dimen.dp_2)
        val strokeDp = getDimensionById(R.dimen.dp_1)
        val bgColorId = getColorById(com.pingan.bank.kyb_sdk.R.color.white)
        val strokeColor = parseTagColor(hexColor)

        return GradientDrawable().apply {
            try {
                shape = GradientDrawable.RECTANGLE
                // The eight values are an x and a y radius for each of the four corners, all
                // equal, which rounds every corner the same way.
                cornerRadii = listOf(
                    radiusDp, radiusDp,
                    radiusDp, radiusDp,
                    radiusDp, radiusDp,
                    radiusDp, radiusDp
                ).toFloatArray()
                // The fill is always white; only the stroke takes the tag color.
                setColor(ColorStateList.valueOf(bgColorId))
                setStroke(strokeDp.toInt(), strokeColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 安全地解析颜色，失败时返回默认值。
     *
     * @param colorString 颜色字符串（如 "#FFFFFF"）
     * @return 解析成功返回对应颜色的 ARGB；失败返回默认的 FF9900 颜色
     */
    fun parseTagColor(colorString: String): Int {
        return try {
            // parseColor accepts #RRGGBB, #AARRGGBB and a set of named colors, and throws on
            // anything else.
            Color.parseColor(colorString)
        } catch (e: Exception) {
            e.printStackTrace()
            getColorById(R.color.color_FF9900)
        }
    }


}
