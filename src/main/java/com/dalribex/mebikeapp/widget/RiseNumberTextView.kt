/*
 * Animates a number in a TextView from startValue to endValue over duration milliseconds with a
 * ValueAnimator, writing each frame's value as text. setFloat stores the range, and start picks
 * the int or float path by type but does nothing while state is startedState. On the last frame
 * the update listener returns state to initialState and calls the OnEndListener.
 */
package com.dalribex.mebikeapp.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import java.text.DecimalFormat

/**
 * 数字类型从开始到结束的滚动特效,可以是整型，也可以是浮点型(保留两位小数)
 *
 */
class RiseNumberTextView : TextView {
    private val initialState = 0
    private val startedState = 1

    /**
     * Guards start: it stays startedState from start until a frame with animatedFraction of at
     * least 1 arrives, so calls made in between are ignored.
     */
    private var state = initialState
    private var type = 2// 1是int型，其他是float型
    private var startValue: Float = 0.toFloat()
    private var endValue: Float = 0.toFloat()
    var duration: Long = 1500
    private val format = DecimalFormat("##0.00")
    /**
     * @return 是否动画正在执行
     */
    val isStarted: Boolean
        get() = state == startedState

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)

    /**
     *
     * 浮点型值动画的时候
     *
     */
    private fun animateFloat() {
        //浮点型值动画的时候
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.duration = duration
        animator.addUpdateListener {
            setText("\uffe5" + format.format(it.animatedValue.toString().toFloat()))//默认精确到2位小数
            if (it.animatedFraction >= 1) {
                state = initialState//动画结束恢复初始化状态
                endListener?.onEnd()
            }
        }
        animator.start()
    }

    /**
     *
     * 整型值动画的时候
     *
     */
    private fun animateInt() {
        // Both ends are truncated toward zero, so a range of 2.9 to 10.7 animates from 2 to 10.
        val animator = ValueAnimator.ofInt(startValue.toInt(), endValue.toInt())
        animator.duration = duration
        animator.addUpdateListener {
            setText(it.animatedValue.toString())
            if (it.animatedFraction >= 1) {
                state = initialState//动画结束恢复初始化状态
                endListener?.onEnd()
            }
        }
        animator.start()
    }

    /**
     *
     * 执行动画
     *
     */
    fun start() {
        if (!isStarted) {
            state = startedState
            if (type == 1) {// 整型值动画
                animateInt()
            } else {// 浮点型值动画
                animateFloat()
            }
        }
    }

    /**
     * Only stores the range; nothing moves until start is called, and setting type to 2 sends
     * start down the float path.
     */
    fun setFloat(start: Float, end: Float) {
        endValue = end
        type = 2
        startValue = start
    }

    private var endListener: OnEndListener? = null

    fun setOnEndListener(callback: OnEndListener) {
        endListener = callback
    }

    /**
     *
     * 动画结束的监听事件
     *
     */
    interface OnEndListener {
        fun onEnd()
    }
}
