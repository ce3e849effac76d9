package com.dm.yijqxin.pay.network.data

/**
 * One video of a dress category in the /video/camera/video_list answer; no field of it is read.
 */
class YjqxDressInfo
