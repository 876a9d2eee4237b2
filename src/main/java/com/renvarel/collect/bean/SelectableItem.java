package com.renvarel.collect.bean;

import androidx.annotation.DrawableRes;

/**
 * 可选条目 Bean
 */
public interface SelectableItem {

    /**
     * 获取条目文本
     *
     * @return Label 文本
     */
    String getText();

    /**
     * 是否被选中
     *
     * @return 当被选中时返回 true，否则返回 false
     */
    boolean isChecked();

    /**
     * 切换条目选中性
     */
    void toggle();

    /**
     * 条目的点击触发事件，一般就是切换条目选中性并执行保存持久化数据操作，有些可能需要根据条目选中性执行不同的逻辑
     */
    void onClick();

    /**
     * 获取条目的 icon 资源 ID，如果不需要则返回 0
     *
     * @return 条目的 icon 资源 ID，当不需要设置 icon 时返回 0
     */
    @DrawableRes int getIconRes();

    /**
     * 获取条目 Label，在 icon 底下的文本
     *
     * @return 条目 Label 文本
     */
    String getLabel();

    /**
     * 获取条目的明细数量
     *
     * @return 有时候选择条目需要展示其下面明细数量
     */
    int getCount();
}
