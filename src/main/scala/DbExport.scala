/*
 * Exports table contents for one service, for each environment named after it on the command line.
 * For every environment it loads an ExportConfig, opens a DbConnection, chooses the tables and
 * writes each table's result with ReadWrite.writeFile.
 */
import db.DbConnection
import db.metadata.DatabaseMetadata
import exports.{ExportConfig, ExportLogic, TableConfig}
import files.ReadWrite

/**
  * Экспорт данных из БД
  * параметры: сервис окружение [окружение ...]
  */
object DbExport extends App {

  /**
   * With no arguments this match throws a MatchError; a service given alone leaves the environment
   * list empty, so nothing is exported.
   */
  val (service, environments) = args.toList match {
    case service :: environments => (service, environments)
  }

  def exportedTables(metadata: DatabaseMetadata, exportConfig: ExportConfig): Seq[String] = {
    // A non-empty table list in the config replaces discovery; otherwise all tables from the
    // metadata are taken, minus those the connection config marks as skipped.
    if (exportConfig.exportedTables.nonEmpty)
      exportConfig.exportedTables
    else
      metadata.allTableNames.filterNot(exportConfig.connection.skippedTables)
  }

  for {
    environment <- environments
    exportConfig = ExportConfig(service, environment)

    dbConnection = new DbConnection(exportConfig.connection, service, environment)

    table <- exportedTables(dbConnection.metadata, exportConfig)
    // A table with no entry of its own gets a default TableConfig.
    tableConfig = exportConfig.tables.find(_.tableName == table).getOrElse(TableConfig(table))
    logic = new ExportLogic(dbConnection, exportConfig).ExportLogicForTable(table)

  } {
    val tables = {
      // With followKeys, the recursive read may return several tables, and each one is written to
      // its own file.
      if (tableConfig.followKeys)
        logic.readTableRecursively
      else
        Seq(logic.tableContent)
    }

    tables.foreach(ReadWrite.writeFile(service, environment, _))
  }
}
