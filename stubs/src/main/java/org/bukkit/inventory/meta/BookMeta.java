// Stand-in for the server API, not the server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {
	private String author;
	private List<String> pages = new ArrayList<>();

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setPages(List<String> pages) {
		// No limit on page length or page count, unlike Bukkit's book meta.
		this.pages = new ArrayList<>(pages);
	}

	@Override
	public String toString() {
		return super.toString() + ", author: " + author + ", pages: " + pages;
	}
}
