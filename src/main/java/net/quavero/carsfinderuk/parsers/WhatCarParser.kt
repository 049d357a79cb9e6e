/*
 * Walks every element of a parsed page, looking at article elements whose class name starts with
 * "article", and returns the article list created at the start of carReviewPage.
 */
package net.quavero.carsfinderuk.parsers

import net.quavero.carsfinderuk.models.Article

import org.jsoup.nodes.Document

class WhatCarParser {

    fun carReviewPage(htmlDoc: Document): ArrayList<Article> {
        val articles = ArrayList<Article>()

        val elements = htmlDoc.allElements
        for (e in elements){
            if (e.tagName() == "article"){
                val className = e.className()
                if (className.startsWith("article")) {

                    (e.className() == "image-replace")
                }
            }
        }
        return articles
    }
}
