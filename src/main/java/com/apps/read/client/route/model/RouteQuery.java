/*
 * Result of the navigate dialog, e.g. start 家, end 公司 and type 开车 in DialogHelperTest.
 */
package com.apps.read.client.route.model;

/**
 * 导航查询：起点、终点和路线类型（公交/开车/步行，或null）
 */
public final class RouteQuery {
	public String start;
	public String end;
	public String type;
}
