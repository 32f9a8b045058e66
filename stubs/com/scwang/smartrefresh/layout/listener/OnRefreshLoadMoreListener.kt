// Stand-in for SmartRefreshLayout 1.x names (see SmartRefreshLayout.java): the served 2.x type.
package com.scwang.smartrefresh.layout.listener

typealias OnRefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
