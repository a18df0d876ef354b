/*
 * Callback that receives the goods entry the user picked to pay for.
 */
package com.tang.project.listener;

import com.tang.project.bean.response.GoodsInfoCliVo;

public interface IPayClickedListener {
    void onClicked(GoodsInfoCliVo vo);
}
