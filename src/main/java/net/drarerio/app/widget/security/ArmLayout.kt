/*
 * Shows an armed or disarmed security status by inflating one layout and then updating its status
 * icon, label, flag text, tag background and RoundScaleView angle together. Each call sets all
 * five parts, so the state shown follows only the last call. funProt and funHomeProt apply the
 * same armed look, and funRemoveProt applies the disarmed look.
 */
package net.drarerio.app.widget.security

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import net.drarerio.app.R
import net.drarerio.app.widget.RoundScaleView

//布防
class ArmLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr)
{
    lateinit var iv_status: ImageView
    lateinit var tv_status: TextView
    lateinit var tv_flag: TextView
    lateinit var tv_tag: TextView
    lateinit var rsv_jdt: RoundScaleView

    init
    {
        // The layout is inflated into this view before any lookup, so every lateinit field below
        // is set when construction ends.
        RelativeLayout.inflate(context, R.layout.layout_security_view, this)
        iv_status = findViewById(R.id.iv_status)
        tv_status = findViewById(R.id.tv_status)
        tv_flag = findViewById(R.id.tv_flag)
        tv_tag = findViewById(R.id.tv_tag)
        rsv_jdt = findViewById(R.id.rsv_jdt)
    }

    fun funProt()
    {
        iv_status.setImageResource(R.mipmap.lock)
        tv_status.text = "已布防"
        tv_status.setTextColor(context.resources.getColor(R.color.main_color))
        tv_flag.text = "ARM"
        tv_tag.setBackgroundResource(R.drawable.oval_main)
        // The armed state sets the scale angle to 270, and the disarmed state resets it to 0.
        rsv_jdt.mCurrentAngle = 270f
    }

    fun funHomeProt()
    {
        iv_status.setImageResource(R.mipmap.lock)
        tv_status.text = "已布防"
        tv_status.setTextColor(context.resources.getColor(R.color.main_color))
        tv_flag.text = "ARM"
        tv_tag.setBackgroundResource(R.drawable.oval_main)
        rsv_jdt.mCurrentAngle = 270f
    }

    fun funRemoveProt()
    {
        iv_status.setImageResource(R.mipmap.unlock)
        tv_status.text = "已撤防"
        tv_status.setTextColor(context.resources.getColor(R.color.r7))
        tv_flag.text = "DISARM"
        tv_tag.setBackgroundResource(R.drawable.oval_r7)
        // Zero is the angle used for the disarmed state, as against 270 when armed.
        rsv_jdt.mCurrentAngle = 0f
    }
}
