/*
 * Reads a table's rows, then recursively the rows of each table it references by foreign key, as
 * name and rows pairs.
 */
package exports

import db.DbConnection
import db.metadata.DatabaseMetadata.rows
import files.Config

case class TableConfig(tableName: String, followKeys: Boolean = false)

case class ExportConfig(service: String, environment: String) extends Config(service, environment) {
  val exportedTables = list("exportedTables")
  val tables = list("followKeys").map(TableConfig(_, followKeys = true))
}

class ExportLogic(dbConnection: DbConnection, exportConfig: ExportConfig) {
  case class ExportLogicForTable(table: String) {
    def tableContent = (table, rows(dbConnection.connection.createStatement.executeQuery(s"SELECT * FROM $table")))

    /**
     * The table's own content comes first, then each referenced table depth-first; self-references
     * are skipped, but a table reached twice is read twice.
     */
    def readTableRecursively: Seq[(String, Seq[Seq[String]])] = tableContent +:
      dbConnection.metadata.referencedTables(table).filterNot(_ == table).flatMap(ExportLogicForTable(_).readTableRecursively)
  }
}
