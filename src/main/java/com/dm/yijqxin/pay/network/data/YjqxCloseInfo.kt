/*
 * A mutable holder that pairs a finished state, initially false, with a string flag.
 */
package com.dm.yijqxin.pay.network.data

class YjqxCloseInfo{
    var isFinish:Boolean=false
    var flag=""
}
