// Stand-in for SmartRefreshLayout 1.x names (see SmartRefreshLayout.java): the served 2.x type.
package com.scwang.smartrefresh.layout.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
