// Stand-in for SmartRefreshLayout 1.x names (see SmartRefreshLayout.java): the served 2.x type.
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
