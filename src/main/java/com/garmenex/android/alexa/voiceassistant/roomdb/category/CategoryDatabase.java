/*
 * Declares the one category table and hands out its DAO, which is made on first use.
 */
package com.garmenex.android.alexa.voiceassistant.roomdb.category;

import app.category.CategoryDao;
import app.category.CategoryDaoImpl;
import db.statements.Database;

/** The MAIN_CATEGORY database: the categories the main screen lists. */
public final class CategoryDatabase extends Database {
    public static volatile CategoryDatabase instance;
    public CategoryDao dao;

    @Override public String[] schema() {
        // Id is an autoincrement key, and the four text columns may hold null.
        return new String[]{"CREATE TABLE `CategoryTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `display_name` TEXT, `image` TEXT, `command` TEXT)"};
    }

    /**
     * It is synchronized so that concurrent first calls share one CategoryDaoImpl rather than each
     * making its own.
     */
    public synchronized CategoryDao categoryDao() {
        if (dao == null) dao = new CategoryDaoImpl(this);
        return dao;
    }
}
