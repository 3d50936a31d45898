/*
 * Turns JDBC metadata result sets into string rows, then picks table names, column types and
 * foreign-key targets within the connection's current schema.
 */
package db.metadata

import java.sql.{DatabaseMetaData, ResultSet}

object DatabaseMetadata {
  def rows(result: ResultSet) = {
    val columns = 1 to result.getMetaData.getColumnCount
    // A header row of column names comes first, which callers drop with tail.
    columns.map(result.getMetaData.getColumnName) +:
      Iterator.continually(result).takeWhile(_.next).map(row => columns.map(row.getString)).toList
  }
}

class DatabaseMetadata(metaData: DatabaseMetaData) {
  import DatabaseMetadata.rows
  private val schema = metaData.getConnection.getSchema

  def allTableNames = rows(metaData.getTables(null, schema, null, Array("TABLE"))).tail.map(_(2))
  def columns(table: String) = rows(metaData.getColumns(null, schema, table, null)).tail.map(c => c(3) + " " + c(5))
  def referencedTables(table: String) = rows(metaData.getImportedKeys(null, schema, table)).tail.map(_(2))
}
